// Stand-in for the Firebase app object (com.google.firebase.a_2), which the performance wiring
// (app.di.perf) holds and hands out.
package com.google.firebase;

public class a_2 {
}
