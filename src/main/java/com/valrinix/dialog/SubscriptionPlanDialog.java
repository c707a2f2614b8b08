/*
 * Shows a full-screen dialog where the user picks a weekly, monthly or yearly subscription and
 * starts the purchase through the host activity's BillingRepo. onCreateView fetches the repo,
 * wires the click handlers in setUI, and then, if billing is available, binds each plan row
 * through showSubs. showSubs merges a product's details and its purchase into one LiveData whose
 * observer hands the first offer to showOfferDetails, which fills in the row's texts. The row
 * click handlers store the chosen plan in selected, and the subscribe button turns that number
 * into product and base plan ids.
 */
package com.valrinix.dialog;

import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.valrinix.R;
import com.valrinix.billing.BillingConstants;
import com.valrinix.billing.BillingRepo;
import com.valrinix.databinding.AdsDialogFinalBinding;
import com.valrinix.databinding.ItemPlanBinding;
import com.valrinix.ui.activity.HomeActivity;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SubscriptionPlanDialog extends DialogFragment {

    private View view;
    private BillingRepo mBillingRepo;
    AdsDialogFinalBinding binding;
    /**
     * Holds the chosen plan: -1 means nothing is chosen, and 1, 2 and 3 mean weekly, monthly and
     * yearly, matching the row listeners, updateLay and the subscribe switch.
     */
    int selected = -1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Assumes the dialog is hosted by HomeActivity; any other host throws ClassCastException
        // here.
        mBillingRepo = ((HomeActivity) getActivity()).mBillingRepo;
        binding = AdsDialogFinalBinding.inflate(inflater, container, false);
        view = binding.getRoot();
        // Click handlers are wired before the billing check, so close and the subscriptions link
        // still work when billing is unavailable.
        setUI();

        if (mBillingRepo.isBillingAvailable()) {
            binding.plans.setVisibility(View.VISIBLE);
            binding.tvBillingUnavailable.setVisibility(View.GONE);
            mBillingRepo.querySubscriptionPurchases();
            mBillingRepo.queryInAppProductPurchases();
            // Each product id is bound to its own row, and rows fill in only when the repo's
            // LiveData delivers details.
            showSubs("premium_weekly", binding.weekly);
            showSubs("premium_monthly", binding.monthly);
            showSubs("premium_yearly", binding.yearly);
        } else {
            binding.plans.setVisibility(View.GONE);
            binding.tvBillingUnavailable.setVisibility(View.VISIBLE);
        }
        return view;
    }

    /**
     * Combines a product's details and its purchase so that either one changing redraws the row. A
     * pair is emitted only once details exist, while the purchase side may be null, meaning not
     * subscribed.
     */
    private void showSubs(final String productId, final ItemPlanBinding itemPlanBinding) {
        final LiveData<ProductDetails> productDetailsLiveData = mBillingRepo.getSubProduct(productId);
        final LiveData<Purchase> purchaseLiveData = mBillingRepo.getSubPurchase(productId);
        final MediatorLiveData<Pair<ProductDetails, Purchase>> subProduct = new MediatorLiveData<>();

        subProduct.addSource(productDetailsLiveData, sub -> {
            if (null == sub) return;
            // postValue delivers on the main thread later, so several quick source updates may
            // merge into one observer call.
            subProduct.postValue(Pair.create(sub, purchaseLiveData.getValue()));
        });

        subProduct.addSource(purchaseLiveData, purchase -> {
            final ProductDetails skuVal = productDetailsLiveData.getValue();
            if (null == skuVal) return;
            subProduct.postValue(Pair.create(skuVal, purchase));
        });

        // Bound to the view lifecycle, so updates stop once the dialog's view is destroyed.
        subProduct.observe(getViewLifecycleOwner(), details -> {
            if (null == details.first) return;
            List<ProductDetails.SubscriptionOfferDetails> offerDetails = details.first.getSubscriptionOfferDetails();
            if (null == offerDetails || offerDetails.isEmpty()) return;
            // Only the first offer is shown, and any non-null purchase counts as subscribed.
            showOfferDetails(offerDetails.get(0), details.second != null, itemPlanBinding);
        });
    }

    /**
     * Binds a single "premium" product whose base plans map to the three rows. The pair's second
     * value is taken from the purchase's account identifiers, or is null when there is no purchase
     * or no identifiers.
     */
    private void showOffers() {
        final MediatorLiveData<Pair<ProductDetails, String>> offerDetailsLiveData = new MediatorLiveData<>();
        final LiveData<ProductDetails> productDetailsLiveData = mBillingRepo.getSubProduct("premium");
        final LiveData<Purchase> purchaseLiveData = mBillingRepo.getSubPurchase("premium");
        offerDetailsLiveData.addSource(productDetailsLiveData, sub -> {
            String accountId = (null == purchaseLiveData.getValue() || null == purchaseLiveData.getValue().getAccountIdentifiers() ? null : purchaseLiveData.getValue().getAccountIdentifiers().getObfuscatedProfileId());
            if (null != sub) offerDetailsLiveData.postValue(Pair.create(sub, accountId));
        });
        offerDetailsLiveData.addSource(purchaseLiveData, purchase -> {
            String accountId = (purchase == null || null == purchase.getAccountIdentifiers() ? null : purchase.getAccountIdentifiers().getObfuscatedProfileId());
            ProductDetails skuVal = productDetailsLiveData.getValue();
            if (null != skuVal) {
                offerDetailsLiveData.postValue(Pair.create(skuVal, accountId));
            }
        });
        // Base plan ids other than the three listed are ignored.
        offerDetailsLiveData.observe(getViewLifecycleOwner(), details -> {
            List<ProductDetails.SubscriptionOfferDetails> offerDetails = details.first.getSubscriptionOfferDetails();
            if (null == offerDetails) return;
            for (ProductDetails.SubscriptionOfferDetails offerDetail : offerDetails) {
                switch (offerDetail.getBasePlanId()) {
                    case "premium-monthly":
                        // The "monthly" button displays information about the "premium-monthly" plan.
                        showOfferDetails(offerDetail, "premium-monthly".equals(details.second), binding.monthly);
                        break;
                    case "premium-weekly":
                        // The "weekly" button displays information about the "premium-weekly" plan.
                        showOfferDetails(offerDetail, "premium-weekly".equals(details.second), binding.weekly);
                        break;
                    case "premium-yearly":
                        // The "yearly" button displays information about the "premium-yearly" plan.
                        showOfferDetails(offerDetail, "premium-yearly".equals(details.second), binding.yearly);
                        break;
                }
            }
        });
    }

    /**
     * Shows the price and billing period of the last pricing phase and, when there are two
     * phases, the free trial length of the first one.
     */
    private void showOfferDetails(ProductDetails.SubscriptionOfferDetails offerDetail,
                                         boolean subscribed,
                                         final ItemPlanBinding itemPlanBinding) {
        List<ProductDetails.PricingPhase> pricingPhases = offerDetail.getPricingPhases().getPricingPhaseList();
        // The last phase is taken as the recurring price. For phases [P1W at no charge, P1M at a
        // price], this picks P1M.
        ProductDetails.PricingPhase phase = pricingPhases.get(pricingPhases.size() - 1);
        String period = phase.getBillingPeriod();
        String price = phase.getFormattedPrice();
        // ISO 8601 period, e.g. P1W = 1 week
        Pattern compile = Pattern.compile("(P)(\\d)([DWMY])", Pattern.CASE_INSENSITIVE);
        Matcher matcher = compile.matcher(period);
        // Stays empty when the period does not match, and the offer text then shows only the
        // price.
        String periodstr = "";
        if (matcher.find()) {
            String type = matcher.group(3);
            int num = Integer.parseInt(matcher.group(2));
            if ("Y".equals(type)) {
                periodstr = getResources().getQuantityString(R.plurals.lbl_year, num, num);
            } else if ("M".equals(type)) {
                periodstr = getResources().getQuantityString(R.plurals.lbl_month, num, num);
            } else if ("W".equals(type)) {
                periodstr = getResources().getQuantityString(R.plurals.lbl_week, num, num);
            } else if ("D".equals(type)) {
                periodstr = getResources().getQuantityString(R.plurals.lbl_day, num, num);
            }
        }
        // With P1M the text is the month plural for 1, then a space, then the formatted price.
        String time = String.format("%s %s", periodstr, price);
        itemPlanBinding.tvOffer.setText(time);
        // The trial line is written only for exactly two phases. With one phase, or three or more,
        // tvTrial keeps whatever it showed before.
        if (pricingPhases.size() == 2) {
            ProductDetails.PricingPhase trial = pricingPhases.get(0);
            period = trial.getBillingPeriod();
            trial.getFormattedPrice();
            Matcher matcher1 = compile.matcher(period);
            periodstr = "";
            if (matcher1.find()) {
                String type = matcher1.group(3);
                int num = Integer.parseInt(matcher1.group(2));
                if ("Y".equals(type)) {
                    periodstr = getResources().getQuantityString(R.plurals.lbl_year, num, num);
                } else if ("M".equals(type)) {
                    periodstr = getResources().getQuantityString(R.plurals.lbl_month, num, num);
                } else if ("W".equals(type)) {
                    periodstr = getResources().getQuantityString(R.plurals.lbl_week, num, num);
                } else if ("D".equals(type)) {
                    periodstr = getResources().getQuantityString(R.plurals.lbl_day, num, num);
                }
            }
            // The plural text from the first phase fills the placeholder in lbl_x_free_trial.
            String trialStr = String.format(getString(R.string.lbl_x_free_trial), periodstr);
            itemPlanBinding.tvTrial.setText(trialStr);
        }
        // This works because setUI's setOnClickListener runs first. Setting a listener makes a
        // view clickable again, so setting one after this line would undo it.
        itemPlanBinding.rlItem.setClickable(!subscribed);
        // INVISIBLE keeps the checkbox's space, so the row layout does not shift when the
        // subscribed label appears.
        itemPlanBinding.cbSelect.setVisibility(subscribed ? View.INVISIBLE : View.VISIBLE);
        itemPlanBinding.tvSubscribed.setVisibility(subscribed ? View.VISIBLE : View.GONE);
    }

    private void setUI() {
        // Reads the current value once without observing it. If purchases have not loaded yet, the
        // value is null and the banner stays hidden.
        final List<Purchase> inAppPurchases = mBillingRepo.inAppPurchases.getValue();
        final Purchase purchase = (inAppPurchases == null) ? null : BillingRepo.getPurchase(inAppPurchases, "remove_ads");
        binding.youHaveTheFeatureToRemoveAds.setVisibility(purchase == null ? View.GONE : View.VISIBLE);


        binding.weekly.rlItem.setOnClickListener(v -> {
            selected = 1;
            updateLay();
        });
        binding.monthly.rlItem.setOnClickListener(v -> {
            selected = 2;
            updateLay();
        });
        binding.yearly.rlItem.setOnClickListener(v -> {
            selected = 3;
            updateLay();
        });

        binding.SubscribeBtn.setOnClickListener(v -> {
            // Nothing happens until a row has been tapped.
            if (selected == -1) return;
            // Each pair holds the product id and the base plan id, which differ in separator:
            // underscore against hyphen.
            Pair<String, String> productIds = Pair.create("premium_weekly", "premium-weekly");
            switch (selected) {
                case 1:
                    productIds = Pair.create("premium_weekly", "premium-weekly");
                    break;
                case 2:
                    productIds = Pair.create("premium_monthly", "premium-monthly");
                    break;
                case 3:
                    productIds = Pair.create("premium_yearly", "premium-yearly");
                    break;
            }
            mBillingRepo.launchBillingFlow(getActivity(), productIds.first, productIds.second, BillingConstants.SUBS_PRODUCTS);
        });
        binding.ivClose.setOnClickListener(v -> dismiss());
        // ORs in the underline flag so the text's other paint flags are kept.
        binding.googlePlaySubs.setPaintFlags(binding.googlePlaySubs.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        binding.googlePlaySubs.setOnClickListener(v -> {
            Uri uri = Uri.parse("https://play.google.com/store/account/subscriptions");
            // ACTION_VIEW lets the system choose a handler for the subscriptions page, such as a
            // browser or the Play Store.
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        });

    }

    /**
     * Redraws all three rows from selected, so at most one row is highlighted and checked. A value
     * of -1 clears all three.
     */
    private void updateLay() {
        binding.weekly.rlItem.setBackground(ContextCompat.getDrawable(getContext(), selected == 1 ? R.drawable.border_subscription : R.drawable.ripple_effect_app_btn_white));
        binding.monthly.rlItem.setBackground(ContextCompat.getDrawable(getContext(), selected == 2 ? R.drawable.border_subscription : R.drawable.ripple_effect_app_btn_white));
        binding.yearly.rlItem.setBackground(ContextCompat.getDrawable(getContext(), selected == 3 ? R.drawable.border_subscription : R.drawable.ripple_effect_app_btn_white));
        binding.weekly.cbSelect.setChecked(selected == 1);
        binding.monthly.cbSelect.setChecked(selected == 2);
        binding.yearly.cbSelect.setChecked(selected == 3);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog window exists only after the dialog is created, so styling happens in onStart
        // rather than in onCreateView.
        Window window = getDialog().getWindow();
        // A transparent window background lets the layout's own background and corners show
        // instead of the default dialog frame.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.getAttributes().windowAnimations = R.style.DialogAnimation;
        // Stretches the dialog to fill the screen in both directions.
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        // Resizes the window when the soft keyboard opens, instead of letting the keyboard cover
        // it.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }
}
