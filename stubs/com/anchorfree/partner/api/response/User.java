// Stand-in for the VPN SDK's signed-in user (the SDK is not served by any registry).
package com.anchorfree.partner.api.response;

public final class User {
}
