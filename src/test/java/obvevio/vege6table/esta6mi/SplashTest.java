/*
 * Checks where dre55am goes after its 3 s: to rabid666 when the purchase query reports a purchased
 * subscription of this package, otherwise to BillingActivity. OK and purchase are shared with
 * BillingActivityTest. route delivers the purchase result, runs the main looper to just before and
 * just after the 3 s mark, and returns the started intent. Time is counted from an uptimeMillis
 * taken before the activity is built, so setup time counts toward the wait.
 */
package obvevio.vege6table.esta6mi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.animation.RotateAnimation;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    /**
     * Shared success result, also used by BillingActivityTest.
     */
    static final BillingResult OK =
            BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build();

    /** A store purchase; purchaseState 0 is purchased and 4 pending, as the store writes them. */
    static Purchase purchase(String packageName, int purchaseState) throws JSONException {
        // Only packageName, purchaseState and purchaseToken are set; the token is always "token-1"
        // and the signature is a fixed text.
        return new Purchase("{\"packageName\":\"" + packageName + "\",\"purchaseState\":" + purchaseState
                + ",\"purchaseToken\":\"token-1\"}", "signature");
    }

    /** Lets the splash, created at startedAt, run its 3 s with the store's answer if one is given. */
    private static Intent route(long startedAt, dre55am splash, Purchase... purchases) {
        // With no purchases passed, no query answer is delivered at all.
        if (purchases.length > 0) {
            splash.onQueryPurchasesResponse(OK, Arrays.asList(purchases));
        }
        // Runs to 2900 ms after startedAt, when nothing may have started yet; the next 200 ms
        // reach 3100 ms, by which the splash must be finishing with its next activity started. For
        // example, if setup took 40 ms, the first idle is 2860 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(startedAt + 2900 - SystemClock.uptimeMillis()));
        assertNull(shadowOf(splash).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void launcherShowsProgressThenOpensPaywallWhenUnpaid() throws Exception {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        long startedAt = SystemClock.uptimeMillis();
        dre55am splash = (dre55am) LaunchApp.start(
                RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg));

        // The progress image must carry a RotateAnimation from the start.
        assertTrue(splash.findViewById(R.id.imageProgress).getAnimation() instanceof RotateAnimation);
        assertEquals(BillingActivity.class.getName(), route(startedAt, splash).getComponent().getClassName());
    }

    @Test
    public void purchasedSubscriptionOfThisPackageOpensMainScreen() throws Exception {
        long startedAt = SystemClock.uptimeMillis();
        dre55am splash = Robolectric.buildActivity(dre55am.class).setup().get();
        Intent next = route(startedAt, splash, purchase(splash.getPackageName(), 0));
        assertEquals(rabid666.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void pendingOrForeignSubscriptionOpensPaywall() throws Exception {
        long startedAt = SystemClock.uptimeMillis();
        dre55am splash = Robolectric.buildActivity(dre55am.class).setup().get();
        // A pending purchase of this package and a purchased one of another package must both lead
        // to the paywall.
        Intent next = route(startedAt, splash, purchase(splash.getPackageName(), 4), purchase("com.other.app", 0));
        assertEquals(BillingActivity.class.getName(), next.getComponent().getClassName());
    }
}
