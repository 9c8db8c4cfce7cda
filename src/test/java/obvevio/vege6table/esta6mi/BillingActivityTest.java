/*
 * Drives BillingActivity under Robolectric by calling its billing callbacks directly with
 * hand-built results, then checks the texts, toasts, started activities and finishing state they
 * leave behind. Each test gets a fresh activity from startPaywall. Store results come from
 * SplashTest's OK and purchase helpers, so every purchase here carries the token "token-1". The
 * acknowledgement test puts a Mockito BillingClient into the private billingClient field by
 * reflection, which works only while the activity keeps a field of that name.
 */
package obvevio.vege6table.esta6mi;

import static obvevio.vege6table.esta6mi.SplashTest.OK;
import static obvevio.vege6table.esta6mi.SplashTest.purchase;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.argThat;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.widget.TextView;
import android.widget.VideoView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class BillingActivityTest {

    /**
     * Rebuilt before every test, so state set by one test never reaches the next.
     */
    private BillingActivity paywall;

    @Before
    public void startPaywall() {
        // setup() takes the activity through create, start and resume and makes it visible, so
        // findViewById and clicks work at once.
        paywall = Robolectric.buildActivity(BillingActivity.class).setup().get();
    }

    /**
     * Assumes the id names a TextView; any other view type fails the test with a
     * ClassCastException.
     */
    private String text(int id) {
        return ((TextView) paywall.findViewById(id)).getText().toString();
    }

    /**
     * Builds SkuDetails from JSON that the library parses, with only productId, type and price
     * set. The values are spliced in unescaped, so callers pass plain text without quotes.
     */
    private static SkuDetails details(String sku, String price) throws Exception {
        return new SkuDetails("{\"productId\":\"" + sku + "\",\"type\":\"subs\",\"price\":\"" + price + "\"}");
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each call sees only activities
     * started since the last call; null means nothing was started.
     */
    private String nextActivity() {
        Intent next = shadowOf(paywall).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void detailsOfEllieshPutStorePriceInTexts() throws Exception {
        // A detail for another sku must leave the price text at "$ 29.99"; only the elliesh sku
        // replaces it, in both kotik and kotik_top.
        paywall.onSkuDetailsResponse(OK, Collections.singletonList(details("other", "1.00 €")));
        assertEquals("$ 29.99", text(R.id.kotik));

        paywall.onSkuDetailsResponse(OK, Collections.singletonList(details("elliesh", "4.99 €")));
        assertEquals("4.99 €", text(R.id.kotik));
        assertEquals("4.99 €", text(R.id.kotik_top));
    }

    @Test
    public void tapBeforeDetailsToastsNoSku() {
        // No details response has arrived yet, so the purchase button has no sku to buy and must
        // show the "no sku" toast.
        paywall.findViewById(R.id.vodorosli).performClick();
        assertEquals("no sku", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void purchasedUpdateOfThisPackageIsAcknowledged() throws Exception {
        BillingClient store = mock(BillingClient.class);
        // The mock replaces the activity's own client so the acknowledgement call can be verified
        // without a store connection.
        Field client = BillingActivity.class.getDeclaredField("billingClient");
        client.setAccessible(true);
        client.set(paywall, store);

        // purchaseState 4 is pending and must send no acknowledgement; state 0 is purchased and
        // must send exactly one, with the purchase's token and the activity itself as listener.
        paywall.onPurchasesUpdated(OK, Collections.singletonList(purchase(paywall.getPackageName(), 4)));
        verify(store, never()).acknowledgePurchase(any(), any());

        paywall.onPurchasesUpdated(OK, Collections.singletonList(purchase(paywall.getPackageName(), 0)));
        verify(store).acknowledgePurchase(argThat(p -> p.getPurchaseToken().equals("token-1")), eq(paywall));
    }

    @Test
    public void onlyOkAcknowledgementOpensMainScreen() {
        // An ERROR result must neither start an activity nor finish the paywall; only OK moves on
        // to rabid666 and finishes.
        paywall.onAcknowledgePurchaseResponse(BillingResult.newBuilder()
                .setResponseCode(BillingClient.BillingResponseCode.ERROR).build());
        assertNull(nextActivity());
        assertFalse(paywall.isFinishing());

        paywall.onAcknowledgePurchaseResponse(OK);
        assertEquals(rabid666.class.getName(), nextActivity());
        assertTrue(paywall.isFinishing());
    }

    @Test
    public void existingSubscriptionOpensMainScreen() throws Exception {
        // A purchased subscription of this package found by the purchase query must lead to
        // rabid666 the same way as an acknowledged purchase.
        paywall.onQueryPurchasesResponse(OK, Collections.singletonList(purchase(paywall.getPackageName(), 0)));
        assertEquals(rabid666.class.getName(), nextActivity());
        assertTrue(paywall.isFinishing());
    }

    @Test
    public void linksOpenPrivacyAndTermsPages() {
        paywall.findViewById(R.id.bitPriv).performClick();
        // Read right after each click so that each intent belongs to its own link.
        Intent privacy = shadowOf(paywall).getNextStartedActivity();
        paywall.findViewById(R.id.bitTerm).performClick();
        Intent terms = shadowOf(paywall).getNextStartedActivity();

        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        // Both links must be ACTION_VIEW intents whose data is exactly the URL in the string
        // resource.
        assertEquals(Uri.parse(paywall.getString(R.string.terPrivacy)), privacy.getData());
        assertEquals(Intent.ACTION_VIEW, terms.getAction());
        assertEquals(Uri.parse(paywall.getString(R.string.terTerms)), terms.getData());
    }

    @Test
    public void backgroundVideoOpensUnderItsIdAndLoops() throws Exception {
        VideoView video = paywall.findViewById(R.id.biba);
        // Comparing bytes rather than path text accepts any URI form the content resolver can
        // open, as long as it reaches raw/bill_video.
        String path = shadowOf(video).getVideoPath();
        try (InputStream byPath = paywall.getContentResolver().openInputStream(Uri.parse(path));
             InputStream byId = paywall.getResources().openRawResource(R.raw.bill_video)) {
            assertArrayEquals(byId.readAllBytes(), byPath.readAllBytes());
        }

        MediaPlayer player = mock(MediaPlayer.class);
        // The prepared listener is fired by hand with a mock player because Robolectric plays no
        // video; the activity must then turn looping on and start playback.
        shadowOf(video).getOnPreparedListener().onPrepared(player);
        verify(player).setLooping(true);
        verify(player).start();
    }
}
