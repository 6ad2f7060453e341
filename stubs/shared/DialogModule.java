/* Stand-in for the ads SDK's dialog module, handed to app.ads.di.AdsComponent and passed on. */
package shared;

public class DialogModule {
}
