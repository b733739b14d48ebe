package com.baidu.account;

/**
 * Stand-in for the Baidu account service, a sign-in service that is not rebuilt here. Nobody is
 * signed in unless a caller signs a user in.
 */
public class BaiduAccount {
    private static String signedInUser;

    /** The id of the signed-in user, or null when nobody is signed in. */
    public static String getSignedInUser() {
        return signedInUser;
    }

    public static void signIn(String userId) {
        signedInUser = userId;
    }
}
