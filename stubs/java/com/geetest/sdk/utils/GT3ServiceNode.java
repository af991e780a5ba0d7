// Stand-in for the Geetest GT3 captcha SDK, which no registry serves: the captcha service region.
package com.geetest.sdk.utils;

public enum GT3ServiceNode {
    NODE_CHINA
}
