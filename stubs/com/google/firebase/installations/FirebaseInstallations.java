package com.google.firebase.installations;

/**
 * Stand-in for Firebase Installations (a Google sign-in/push service, not rebuilt here): there is
 * no installation to delete, so delete() does nothing.
 */
public final class FirebaseInstallations {
    private static final FirebaseInstallations INSTANCE = new FirebaseInstallations();

    private FirebaseInstallations() {
    }

    public static FirebaseInstallations getInstance() {
        return INSTANCE;
    }

    /**
     * This returns void. The real delete returns a Task.
     */
    public void delete() {
    }
}
