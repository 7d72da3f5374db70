package com.evvemex.visualglow.bean;

/**
 * A real hair picture as GetSecImg sends it: salted base64 in main, the salt pieces in sub
 * (split by "|"). Cached as is in ACache, so it is Serializable.
 */
public class EncryptedPicBean extends BaseBean {
    private String main;
    private String sub;

    public String getMain() {
        return main;
    }

    public String getSub() {
        return sub;
    }
}
