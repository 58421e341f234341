// Compile-only stand-in for Firebase Crashlytics (not a dependency here): named only as a component key.
package crashreport

class CrashReporter
