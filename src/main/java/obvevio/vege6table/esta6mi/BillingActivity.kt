/*
 * Runs a subscription paywall on top of the Play Billing client. It connects in onCreate, and
 * every later step arrives through the listener callbacks this activity implements. Once setup
 * finishes, existing subscriptions are queried and, if `purchased` is still false, details for
 * productSku are fetched to fill the price texts and enable the buy button. A new purchase is
 * acknowledged first, and a successful acknowledgment opens rabid666. An already owned
 * subscription opens rabid666 directly, and both paths finish this screen.
 */
package obvevio.vege6table.esta6mi

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import obvevio.vege6table.esta6mi.databinding.StrashniyBillBinding
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener

class BillingActivity : AppCompatActivity(), BillingClientStateListener,
    SkuDetailsResponseListener, AcknowledgePurchaseResponseListener, PurchasesUpdatedListener, PurchasesResponseListener {


    /**
     * Set to true only in onQueryPurchasesResponse; onBillingSetupFinished reads its value at that
     * moment.
     */
    private var purchased = false
    private lateinit var billingClient: BillingClient
    private lateinit var binding: StrashniyBillBinding
    /**
     * Stays null until onSkuDetailsResponse finds an entry whose sku equals productSku; the buy
     * button depends on it.
     */
    private var skuDetails: SkuDetails? = null
    private var productSku = "elliesh"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = StrashniyBillBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // setListener(this) sends new purchases to onPurchasesUpdated, and startConnection reports
        // back through onBillingSetupFinished.
        billingClient = BillingClient.newBuilder(this).enablePendingPurchases().setListener(this).build()
        billingClient.startConnection(this)

        // Background video from a raw resource
        binding.biba.setVideoPath("android.resource://" + packageName + "/" + R.raw.bill_video)
        // Looping is set before start, so the background video repeats instead of stopping after
        // one pass.
        binding.biba.setOnPreparedListener { player ->
            player.isLooping = true
            player.start()
        }

        // Until the SKU details have arrived, a tap only shows a toast and no billing flow starts.
        binding.vodorosli.setOnClickListener {
            skuDetails?.let { skuDetails ->
                billingClient.launchBillingFlow(
                    this, BillingFlowParams.newBuilder()
                        .setSkuDetails(skuDetails).build()
                )
            } ?: kotlin.run {
                Toast.makeText(this, "no sku", Toast.LENGTH_SHORT).show()
            }
        }
        binding.bitPriv.setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.terPrivacy)))
            startActivity(intent)
        }
        binding.bitTerm.setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.terTerms)))
            startActivity(intent)
        }
    }

    override fun onBillingServiceDisconnected() {

    }

    /**
     * Both queries run only on an OK response and use the SUBS type, so productSku must exist as a
     * subscription.
     */
    override fun onBillingSetupFinished(p0: BillingResult) {
        if (p0.isResponseOk()) {
            billingClient.queryPurchasesAsync(getSubscriptionType(), this)
            if (!purchased) {
                billingClient.querySkuDetailsAsync(
                    SkuDetailsParams.newBuilder().setSkusList(mutableListOf(productSku)).setType(getSubscriptionType()).build(),
                    this
                )
            }
        }
    }

    override fun onSkuDetailsResponse(p0: BillingResult, p1: MutableList<SkuDetails>?) {
        if (p0.isResponseOk()) {
            if (!p1.isNullOrEmpty()) {
                p1.forEach {
                    if (it.sku == productSku) {
                        skuDetails = it
                        // Put the store price in place of the placeholder price in the texts
                        findViewById<TextView>(R.id.kotik).text = getString(R.string.one500).replace("$ 29.99", it.price)
                        findViewById<TextView>(R.id.kotik_top).text = getString(R.string.one500_top).replace("$ 29.99", it.price)
                    }
                }
            }
        }
    }

    /**
     * Moving on waits for the acknowledgment, so a purchase that is not acknowledged keeps the
     * user here.
     */
    override fun onAcknowledgePurchaseResponse(p0: BillingResult) {
        if (p0.isResponseOk()) {
            startActivity(Intent(this, rabid666::class.java))
            finish()
        }
    }

    override fun onPurchasesUpdated(p0: BillingResult, p1: MutableList<Purchase>?) {
        if (p0.isResponseOk()) {
            if (!p1.isNullOrEmpty()) {
                p1.forEach {
                    // Purchases in the PENDING state, or from another package, are skipped here
                    // and never acknowledged.
                    if (it.packageName == packageName && it.purchaseState == Purchase.PurchaseState.PURCHASED) {
                        billingClient.acknowledgePurchase(
                            AcknowledgePurchaseParams.newBuilder()
                                .setPurchaseToken(it.purchaseToken).build(),
                            this
                        )
                    }
                }
            }
        }
    }

    /**
     * The list is non-null here, unlike in onPurchasesUpdated, so only emptiness is checked.
     */
    override fun onQueryPurchasesResponse(p0: BillingResult, p1: MutableList<Purchase>) {
        if (p0.isResponseOk()) {
            if (p1.isNotEmpty()) {
                p1.forEach {
                    if (it.packageName == packageName && it.purchaseState == Purchase.PurchaseState.PURCHASED) {
                        purchased = true
                        startActivity(Intent(this, rabid666::class.java))
                        finish()
                    }
                }
            }
        }
    }

    private fun BillingResult.isResponseOk(): Boolean {
        return this.responseCode == BillingClient.BillingResponseCode.OK
    }

    /**
     * Every query in this class uses this type, so switching to in-app products means changing
     * only this return value.
     */
    private fun getSubscriptionType(): String {
        return BillingClient.SkuType.SUBS
    }

}
