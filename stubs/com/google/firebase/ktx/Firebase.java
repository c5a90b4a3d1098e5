// Stand-in for Firebase's Kotlin entry point (com.google.firebase:firebase-common-ktx): the real
// package needs a FirebaseApp configured for Google's servers, which can't be reached here.
package com.google.firebase.ktx;

public final class Firebase {
    public static final Firebase INSTANCE = new Firebase();

    private Firebase() {
    }
}
