// Stand-in for the Firebase app object, which the performance wiring (app.di.perf) holds and
// hands out.
package com.google.firebase;

public class FirebaseApp {
}
