#!/usr/bin/env bash
# Run by Maven at generate-sources: unpacks the AARs copied into target/aar (runtime) and
# target/aar-test (test only), puts their classes on the class path, and compiles the app's and
# the libraries' resources with Debian's aapt into R classes and target/resources.ap_.
set -e
t=target
res=()
pkgs=()
for a in $t/aar/*.aar $t/aar-test/*.aar; do
    out=$t/classes
    [[ $a == $t/aar-test/* ]] && out=$t/test-classes
    d=${a%.aar}
    rm -rf "$d" && mkdir -p "$d" "$out" && unzip -qo "$a" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$out"; done
    if [ $out = $t/classes ]; then
        [ -d "$d/res" ] && res+=(-S "$d/res")
        [ -s "$d/R.txt" ] && pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    fi
done
mkdir -p $t/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" -A src/main/assets \
    -J $t/generated-sources/r --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F $t/resources.ap_
