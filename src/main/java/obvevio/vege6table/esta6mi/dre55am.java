/*
 * Decides at startup, through the Play Billing client, whether the user holds an active
 * subscription. onCreate connects billing and starts a three-second timer at once. When setup
 * succeeds, subscriptions are queried, and the response sets the shared subscribed flag if any
 * purchase for this package is in the PURCHASED state. The timer's onFinish reads that flag once,
 * so the query must answer within 3000 ms to count. Both onFinish and onDestroy end the billing
 * connection.
 */
package obvevio.vege6table.esta6mi;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.List;
import java.util.function.Consumer;

/**
 * Splash screen that waits three seconds, then opens rabid666 if a subscription was found, else
 * BillingActivity.
 */
public class dre55am extends AppCompatActivity implements BillingClientStateListener, PurchasesResponseListener, PurchasesUpdatedListener {

    private ImageView imageProgressOdys;
    BillingClient billingClient;

    /**
     * Written only by onQueryPurchasesResponse and read once by the timer's onFinish.
     */
    private boolean subscribed = false;
    private CountDownTimer timerOdys;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_odys);

        imageProgressOdys = findViewById(R.id.imageProgress);
        final Animation progressAnimationOdys = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.progress_odys);

        // Purchase updates are routed to onPurchasesUpdated, which ignores them.
        billingClient = BillingClient.newBuilder(this).enablePendingPurchases()
                .setListener(this::onPurchasesUpdated).build();
        billingClient.startConnection(dre55am.this);

        // Runs 3000 ms with a tick every 100 ms; onTick does nothing, so only onFinish matters.
        timerOdys = new CountDownTimer(3000, 100){
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                if (subscribed == true){
                    startActivity(new Intent(dre55am.this, rabid666.class));
                    finish();
                } else {
                    startActivity(new Intent(dre55am.this, BillingActivity.class));
                    finish();
                }
                // Billing is closed after the route is chosen.
                billingClient.endConnection();
            }
        }.start();
        // The progress animation plays while the timer and the billing query run.
        imageProgressOdys.startAnimation(progressAnimationOdys);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A splash left before the 3000 ms routes nowhere; billing closes as onFinish would.
        timerOdys.cancel();
        billingClient.endConnection();
    }

    @Override
    public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
        // A failed setup skips the query, so subscribed stays false.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            // SkuType.SUBS limits the query to subscriptions; the result arrives in
            // onQueryPurchasesResponse.
            billingClient.queryPurchasesAsync(BillingClient.SkuType.SUBS, this::onQueryPurchasesResponse);
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
    }

    @Override
    public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> list) {
        // A failed query or an empty list leaves subscribed false, so the user goes to BillingActivity.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && !list.isEmpty()) {
            list.forEach(new Consumer<Purchase>() {
                @Override
                public void accept(Purchase purchase) {
                    // Only a purchase for this app's package in state PURCHASED counts. For
                    // example, a list holding just one PENDING purchase leaves the flag false.
                    if (purchase.getPackageName().equals(getPackageName())
                            && purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED){
                        subscribed = true;
                    }
                }
            });
        }
    }

    @Override
    public void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> list) {
    }
}
