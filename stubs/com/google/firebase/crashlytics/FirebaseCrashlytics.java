// Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics): keeps the user id
// that crash reports would carry and sends nothing; the real service can't be reached here.
package com.google.firebase.crashlytics;

public final class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();
    private String userId;

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void setUserId(String id) {
        userId = id;
    }
}
