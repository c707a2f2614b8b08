package com.valrinix.ui.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.bumptech.glide.Glide;
import com.valrinix.R;
import com.valrinix.data.APIPresenter;
import com.valrinix.data.AppMVP;
import com.valrinix.data.db.QuranRepository;
import com.valrinix.data.db.entity.Category;
import com.valrinix.data.db.entity.Radio;
import com.valrinix.data.model.LastRadioUpdateResponse;
import com.valrinix.databinding.ActivitySplashScreenBinding;
import com.valrinix.ui.base.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import javax.inject.Inject;

/**
 * Launcher screen. It applies a language picked on the home screen, loads the catalogue from the
 * backend into the database and the user session, then opens HomeActivity.
 * <p>
 * The calls run one after another: categories, then all radios on the first start or the radios
 * changed since the last update on a later one, then the partner.
 */
public class SplashScreen extends BaseActivity implements AppMVP {

    /**
     * Language tag chosen on the home screen. It is applied when the user session asks for a
     * language change, then cleared.
     */
    public static String lang;

    ActivitySplashScreenBinding binding;

    @Inject
    APIPresenter presenter;

    /**
     * Stored as the last update date once everything is loaded. Taken before the first call, so a
     * radio changed during the loading is fetched again next time.
     */
    private long startedAt;
    /**
     * Number of answers received. The presenter reports an error only by hiding its progress bar,
     * so a hide that no answer follows is a failed call.
     */
    private int answers;
    /**
     * True between an answer and the presenter's completion of the same call, which hides the
     * progress bar once more.
     */
    private boolean completing;
    private boolean finished;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mUserSession.getIsNeedToChangeLan()) {
            mUserSession.setIsNeedToChangeLan(false);
            if (lang != null) {
                Locale locale = Locale.forLanguageTag(lang);
                lang = null;
                if (!locale.equals(getCurrentLanguage())) {
                    // The screen is created again in the new language; that one loads the data.
                    setLanguage(locale);
                    return;
                }
            }
        }
        binding = ActivitySplashScreenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        activityComponent().inject(this);
        presenter.attachView(this);

        showDonor();
        try {
            binding.TVVersion.setText(getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        binding.rotateloading.start();

        startedAt = System.currentTimeMillis();
        presenter.getAllCategory(this);
    }

    private void showDonor() {
        LastRadioUpdateResponse.Partner partner = mUserSession.getPartner();
        if (partner == null) {
            binding.donor.setVisibility(View.GONE);
            return;
        }
        binding.donor.setVisibility(View.VISIBLE);
        boolean arabic = "ar".equals(getCurrentLanguage().getLanguage());
        binding.TvDonor.setText(arabic ? partner.getSm_title() : partner.getEn_sm_title());
        Glide.with(this).load(partner.getSm_image()).placeholder(R.drawable.placeholder_sq).into(binding.IvDonor);
    }

    @Override
    public void onGetAllCategory(List<Category> categories) {
        answered();
        if (categories != null) {
            for (Category category : categories) {
                QuranRepository.getInstance().insertRadioStation(category);
            }
        }
        long lastDate = mUserSession.getLastDate();
        if (lastDate == -1) {
            presenter.getAllRadio(this);
        } else {
            presenter.getRadioByDate(this, formatDate(lastDate));
        }
    }

    /**
     * First start: the radios take the positions 0..n-1 in the server's order.
     */
    @Override
    public void onGetAllRadio(List<Radio> radios) {
        answered();
        if (radios == null) radios = new ArrayList<>();
        for (int i = 0; i < radios.size(); i++) {
            radios.get(i).setPosition(i);
        }
        QuranRepository.getInstance().insertRadios(radios);
        mUserSession.setRadioCount(radios.size());
        presenter.GetDonors(this);
    }

    /**
     * Later start: a radio already stored keeps its position and favourite flag and replaces the
     * stored one; any other radio is appended after the last position.
     */
    @Override
    public void onGetLastRadioUpdateResponse(LastRadioUpdateResponse response) {
        answered();
        List<Radio> radios = new ArrayList<>();
        if (response != null) {
            if (response.getNewRadio() != null) radios.addAll(response.getNewRadio());
            if (response.getCurrent() != null) radios.addAll(response.getCurrent());
        }
        long count = Math.max(mUserSession.getRadioCount(), 0);
        for (Radio radio : radios) {
            Radio stored = QuranRepository.getInstance().getRadioDetails(radio.getId());
            if (stored != null && stored.getPosition() != null) {
                radio.setPosition(stored.getPosition());
                radio.setFavorite(stored.isFavorite());
            } else {
                radio.setPosition((int) count++);
            }
        }
        QuranRepository.getInstance().insertRadios(radios);
        mUserSession.setRadioCount(count);
        presenter.GetDonors(this);
    }

    @Override
    public void onGetDonors(LastRadioUpdateResponse.Partner partner) {
        answered();
        mUserSession.addPartner(partner);
        mUserSession.setLastUpdateDate(startedAt);
        openHome();
    }

    private void answered() {
        answers++;
        completing = true;
    }

    @Override
    public void showProgressBar(boolean visible) {
        if (visible || finished) return;
        if (completing) {
            completing = false;
            return;
        }
        // An answer is handed over right after this hide; an error leaves it at that.
        final int seen = answers;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!finished && answers == seen) onLoadFailed();
        });
    }

    /**
     * A catalogue stored before is enough to go on offline; without one the error is shown and the
     * screen stays.
     */
    private void onLoadFailed() {
        if (mUserSession.getRadioCount() > 0) {
            openHome();
        } else {
            finished = true;
            binding.rotateloading.stop();
            showErrorAlert(this, getString(R.string.status_error_text));
        }
    }

    private void openHome() {
        finished = true;
        startActivity(new Intent(this, HomeActivity.class));
        finish();
    }

    /**
     * The radios' createdAt form in UTC, for example 2025-06-01T08:30:00.123000Z.
     */
    private static String formatDate(long date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'000Z'", Locale.ENGLISH);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(date));
    }
}
