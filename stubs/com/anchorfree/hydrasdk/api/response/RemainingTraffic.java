/* Stand-in for the VPN SDK's RemainingTraffic: the adapters only create one. */
package com.anchorfree.hydrasdk.api.response;

public class RemainingTraffic {
}
