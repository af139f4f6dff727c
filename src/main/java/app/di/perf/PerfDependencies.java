/*
 * Carries the app instance, performance config and two providers into PerfFactory. The constructor
 * stores every argument without checks; PerfFactory null-checks each field only when get() asks
 * for it, so a null surfaces there instead of here.
 */
package app.di.perf;

import appconfig.AppConfigProvider;

import inject.Provider;

import perfconfig.PerfConfig;

import session.SessionProvider;

public class PerfDependencies {
    public final com.google.firebase.FirebaseApp firebaseApp;
    public final PerfConfig config;
    public final Provider<AppConfigProvider> appConfigProvider;
    public final Provider<SessionProvider> sessionProvider;

    public PerfDependencies(com.google.firebase.FirebaseApp firebaseApp, PerfConfig config, Provider<AppConfigProvider> appConfigProvider, Provider<SessionProvider> sessionProvider) {
        this.firebaseApp = firebaseApp;
        this.config = config;
        this.appConfigProvider = appConfigProvider;
        this.sessionProvider = sessionProvider;
    }
}
