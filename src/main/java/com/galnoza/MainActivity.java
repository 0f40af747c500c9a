/*
 * Hosts the app's main screen: a toolbar, a bottom tab bar whose tabs swap fragments into one
 * container, a first-run tutorial overlay, and a rating prompt shown when the user tries to leave.
 * The tabs start as Game and Settings. A RequestStartupEvent on the event bus may rebuild them
 * with More and Cart tabs and store their URLs. A tab's title is looked up in TAB_TITLES to get
 * the index that AttachedFragment switches on. Leaving goes through QuitRate, which shows the
 * rating dialog until the rating record is marked rated; after that it gives the cross ad exit
 * screen a chance before finishing.
 */
package com.galnoza;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galnoza.db.Dbutils;
import com.galnoza.db.bean.AdsDb;
import com.galnoza.db.bean.RateDb;
import com.galnoza.dialogs.DialogManager;
import com.galnoza.dialogs.RateDialog;
import com.galnoza.events.AnalyticsEvent;
import com.galnoza.events.QuitEvent;
import com.galnoza.events.RequestAwsEvent;
import com.galnoza.events.RequestStartupEvent;
import com.galnoza.events.ShowAdmobBigEvent;
import com.galnoza.events.ShowCrossEvent;
import com.galnoza.events.ShowRateEvent;
import com.galnoza.fragments.BaseFragment;
import com.galnoza.fragments.EcFragment;
import com.galnoza.fragments.GamesFragment;
import com.galnoza.fragments.MoreFragment;
import com.galnoza.fragments.SettingsFragment;
import com.calmeza.Utils;
import com.calmeza.cross.CrossAd;
import com.calmeza.rate.ProperRatingBar;
import com.calmeza.rate.RatingListener;

import devlight.io.library.ntb.NavigationTabBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.garranix.garranix.R;

public class MainActivity extends AppCompatActivity implements View.OnClickListener, RatingListener
{
    private Toolbar mToolbar;
    private SPUtils mSpUtils;

    private RelativeLayout mBannerView;
    private CrossAd mCrossAd;

    private RelativeLayout mTutorialLayout;
    private BaseFragment mCurrentFragment;

    private BaseFragment mGameFragment;
    private BaseFragment mMoreFragment;
    private BaseFragment mEcFragment;
    private BaseFragment mSettingFragment;

    private FragmentManager mFragmentManager = null;
    private FragmentTransaction mFragmentTransaction = null;

    private View mFbInvite = null;
    private View mShare = null;
    private View mFacebookFollow = null;
    private View mLoadingShow;
    private boolean isGameNeedRefresh = true;

    private Button mNextBtn;

    /**
     * Tutorial steps 0 to 4 index the GUIDE_* arrays below. GUIDE_END (5), or any larger value,
     * makes SetState end the tutorial.
     */
    private static class GuideState
    {
        public static int GUIDE_1 = 0;
        public static int GUIDE_2 = 1;
        public static int GUIDE_3 = 2;
        public static int GUIDE_4 = 3;
        public static int GUIDE_5 = 4;
        public static  int GUIDE_END=5;
    }
    /**
     * The current tutorial step and the one before it. SetState hides the earlier step's arrow
     * before it shows the current one.
     */
    private int mGuideState = GuideState.GUIDE_1;
    private int mOrgGuideState = GuideState.GUIDE_1;

    /**
     * These four arrays are indexed by guide step, so each needs five entries, one for each of
     * GUIDE_1 to GUIDE_5.
     */
    private static int[] GUIDE_ARROW_IMAGEVIEW_IDS = {
            R.id.tutor_bottom_img_1,
            R.id.tutor_bottom_img_2,
            R.id.tutor_bottom_img_3,
            R.id.tutor_bottom_img_4,
            R.id.tutor_bottom_img_5
    };
    private static int[] GUIDE_CONTENT_TEXTVIEW_IDS = {
            R.id.tutor_content,
            R.id.tutor_content,
            R.id.tutor_content,
            R.id.tutor_content,
            R.id.tutor_content
    };
    private static int[] GUIDE_CONTENT_STRINGS_IDS = {
            R.string.tutorial_content_1,
            R.string.tutorial_content_2,
            R.string.tutorial_content_3,
            R.string.tutorial_content_4,
            R.string.tutorial_content_5
    };
    /**
     * The last step's button shows the platform OK text instead of the next-step text.
     */
    private static int[] GUIDE_BUTTON_STRINGS_IDS = {
            R.string.tutorial_btn_text,
            R.string.tutorial_btn_text,
            R.string.tutorial_btn_text,
            R.string.tutorial_btn_text,
            android.R.string.ok
    };

    public void SetGameNeedRefresh(){
        isGameNeedRefresh = true;
    }
    @Override
    public void onBackPressed()
    {

        // A fragment that returns true has handled Back itself. Otherwise Back is treated as a
        // request to quit.
        if (mCurrentFragment!=null && mCurrentFragment.OnBackpress())
        {

        }
        else
        {
            QuitRate();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Registered first, so the subscribers below are live before this method posts any events.
        EventBus.getDefault().register(this);
        mCrossAd = new CrossAd();
        mCrossAd.Init(this);

        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        EventBus.getDefault().post(new RequestAwsEvent(
                (VBAApplication)getApplicationContext(),
                (VBAApplication)getApplicationContext()));
        // The fragments must exist before InitLayoutRes runs, because that method ends by
        // attaching the Game fragment.
        InitFragment();
        EventBus.getDefault().post(new AnalyticsEvent("activity",MainActivity.class.getSimpleName()));

        // The layout is set before InitLayoutRes because that method finds its views by id.
        setContentView(R.layout.activity_gba);
        InitLayoutRes();

        EventBus.getDefault().post(new ShowAdmobBigEvent());
    }

    /**
     * Quit requests from elsewhere take the same path as the Back key.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(QuitEvent event)
    {
        QuitRate();
    }

    public void QuitRate()
    {
        // When the record is null, nothing happens: no dialog is shown and the activity does not
        // finish.
        RateDb rateDb = Dbutils.GetRateDb(MainActivity.this);
        if (rateDb != null)
        {
            if (rateDb.getMIsRated()==false)
            {
                // While unrated, every quit adds one to the stored count and saves it. The check
                // below passes for any count of zero or more; for example, a stored 0 becomes 1
                // and the prompt is posted.
                rateDb.setMQuitTimes(rateDb.getMQuitTimes()+1);
                Dbutils.SaveRateDb(MainActivity.this,rateDb);
                if (rateDb.getMQuitTimes()>=0)
                    EventBus.getDefault().post(new ShowRateEvent());

            }
            else
            {
                {
                    // Once rated, the cross ad exit screen gets the first chance. The activity
                    // finishes only when ShowExit returns false.
                    if (mCrossAd.ShowExit()==false)
                    {
                        finish();
                    }

                }
            }

        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMessageEvent(ShowRateEvent event)
    {

        // This subscriber runs on a background thread, so the dialog is created and shown on the
        // UI thread.
        runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                // The dialog is created once and then reused. The activity is passed for all three
                // arguments because it implements both listener interfaces.
                if (mRateDialog==null)
                {
                    mRateDialog = DialogManager.CreateRateDialog(MainActivity.this,MainActivity.this,MainActivity.this);
                }
                mRateDialog.show();
            }
        });


    }

    protected void ShowPromoteAd(AdsDb currentShowAdsDb)
    {
        mCrossAd.ShowStart();
    }

    /**
     * Shared by the ShowRateEvent handler, onClick and onRatePicked. Both click paths dereference
     * it without a check, so it must already exist.
     */
    RateDialog mRateDialog = null ;

    @Override
    public void onClick(View v)
    {
        // Cancelling counts as rated, so later quits skip the prompt and take the exit path in
        // QuitRate.
        if (v.getId()==R.id.rate_cancel)
        {
            EventBus.getDefault().post(new AnalyticsEvent("rate","cancel"));
            mRateDialog.SetShowDismissAnimation(false);
            mRateDialog.dismiss();

            RateDb rateDb = Dbutils.GetRateDb(MainActivity.this);
            rateDb.setMIsRated(true);
            Dbutils.SaveRateDb(MainActivity.this, rateDb);

            try
            {
                // Cancel also leaves only when the application reports IsMoneyFirst: the exit ad
                // is tried, and the activity finishes if the ad does not show. Any exception here,
                // including from the cast, is ignored and the activity stays open.
                if (((VBAApplication) getApplicationContext()).IsMoneyFirst())
                {
                    if (mCrossAd.ShowExit() == false)
                    {
                        finish();
                    }
                }
            }
            catch (Exception e)
            {

            }

        }
        else if (v.getId()==R.id.rate_content_stars)
        {

        }
    }

    @Override
    public void onRatePicked(ProperRatingBar properRatingBar)
    {
        // Four or five stars opens the store rating flow. For example, 3 stars skips it, but the
        // record is still marked rated below, so the prompt does not return.
        if (properRatingBar.getRating() >= 4)
        {
            Utils.Rate(MainActivity.this);
        }

        RateDb rateDb=Dbutils.GetRateDb(MainActivity.this);
        rateDb.setMIsRated(true);
        Dbutils.SaveRateDb(MainActivity.this,rateDb);

        mRateDialog.dismiss();

    }

    @Override
    protected void onPostResume() {
        super.onPostResume();

    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ShowCrossEvent event)
    {
        mCrossAd.ShowStart();
    }



    private void InitLayoutRes()
    {
        mToolbar = (Toolbar) findViewById(R.id.scanner_tool_bar);
        mToolbar.setTitle(getString(R.string.app_name));

        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);


        mBannerView = (RelativeLayout) findViewById(R.id.ads_view);
        mShare = findViewById(R.id.game_title);
        // The title view shares a link to this app's store listing, built from its own package
        // name.
        mShare.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.app_name)+"\r\nhttps://play.google.com/store/apps/details?id="+getPackageName());
                sendIntent.setType("text/plain");
                startActivity(Intent.createChooser(sendIntent, "Share"));
            }
        });
        mFacebookFollow = findViewById(R.id.facebook_follow);
        mFacebookFollow.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                SDKUtil.OpenUrl(MainActivity.this,"https://www.facebook.com/example-games-page/");
            }
        });
        mLoadingShow = findViewById(R.id.loading_show);

        mFragmentManager = getSupportFragmentManager();
        mFragmentTransaction = mFragmentManager.beginTransaction();

        navigationTabBar = (NavigationTabBar) findViewById(R.id.ntb_horizontal);


        // Game and Settings until RequestStartupEvent rebuilds the tabs.
        models.add(
                new NavigationTabBar.Model.Builder(
                        getResources().getDrawable(R.drawable.ic_first),
                        getResources().getColor(R.color.primary_dark_pp))
                        .title("Game")
                        .badgeTitle("NTB")
                        .build()
        );
        // Built by the same helper the startup handler uses, so its title matches the entry in
        // TAB_TITLES.
        models.add(SettingsTab());


        navigationTabBar.setModels(models);
        // The title, not the position, picks the page. With tabs Game, Settings and Cart, the Cart
        // tab sits at position 2 but still maps to index 3.
        navigationTabBar.setOnTabBarSelectedIndexListener(new NavigationTabBar.OnTabBarSelectedIndexListener()
        {
            @Override
            public void onStartTabSelected(NavigationTabBar.Model model, int index) {

            }

            @Override
            public void onEndTabSelected(NavigationTabBar.Model model, int index) {
                AttachedFragment(TAB_TITLES.indexOf(model.getTitle()));
            }
        });
        // After 500 ms the badges appear one by one, 100 ms apart: with two tabs, they show at 500
        // and 600 ms.
        navigationTabBar.postDelayed(new Runnable()
        {
            @Override
            public void run() {
                for (int i = 0; i < navigationTabBar.getModels().size(); i++) {
                    final NavigationTabBar.Model model = navigationTabBar.getModels().get(i);
                    navigationTabBar.postDelayed(new Runnable()
                    {
                        @Override
                        public void run() {
                            model.showBadge();
                        }
                    }, i * 100);
                }
            }
        }, 500);

        //tutorial
        mSpUtils = new SPUtils(MainActivity.this,"first");
        // The "inited" flag in the "first" preferences is written when the tutorial ends, so the
        // tutorial shows only until it has been completed once.
        if (mSpUtils.getBoolean("inited")==true)
        {
            navigationTabBar.setModelIndex(0);
        }
        else
        {
            mTutorialLayout = (RelativeLayout) findViewById(R.id.tutorial_layout);
            mTutorialLayout.setVisibility(View.VISIBLE);
            mNextBtn = (Button)findViewById(R.id.tutorial_next);
            mNextBtn.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    SetState(mGuideState+1);
                }
            });
            // This first call hides and then shows the same step-1 arrow, because the earlier step
            // is also GUIDE_1.
            SetState(GuideState.GUIDE_1);
        }
        // UpdateNavigation sets the models and listener again and selects tab 0; then the Game
        // fragment is attached directly.
        UpdateNavigation();
        AttachedFragment(0);
    }
    private void OpenInWhats(String countryPhoneCode, String phone)
    {
        try
        {
            String url = "whatsapp://send/?phone=+"+countryPhoneCode+phone;
            Intent intent = Intent.parseUri(url, 0);

            startActivity(intent);
        }
        catch (Exception | Error e)
        {

        }
    }

    /**
     * Each Next press calls this with one more than the current step. For steps 0 to 4 it sets
     * that step's text, arrow and button label. A value of 5 or more saves the inited flag, hides
     * the overlay and selects the first tab.
     */
    private void SetState(int state)
    {
        mOrgGuideState = mGuideState;
        mGuideState = state;

        if (mGuideState==GuideState.GUIDE_1
                ||mGuideState==GuideState.GUIDE_2
                ||mGuideState==GuideState.GUIDE_3
                ||mGuideState==GuideState.GUIDE_4
                ||mGuideState==GuideState.GUIDE_5)
        {
            // All five steps share one content text view; only the string changes.
            TextView tipContent = (TextView) mTutorialLayout
                    .findViewById(GUIDE_CONTENT_TEXTVIEW_IDS[mGuideState]);
            tipContent.setText(GUIDE_CONTENT_STRINGS_IDS[mGuideState]);
            ImageView imgHide = (ImageView) mTutorialLayout
                    .findViewById(GUIDE_ARROW_IMAGEVIEW_IDS[mOrgGuideState]);
            imgHide.setVisibility(View.INVISIBLE);
            ImageView imgShow = (ImageView) mTutorialLayout
                    .findViewById(GUIDE_ARROW_IMAGEVIEW_IDS[mGuideState]);
            imgShow.setVisibility(View.VISIBLE);
            mNextBtn.setText(GUIDE_BUTTON_STRINGS_IDS[mGuideState]);
        }
        else
        {
            mSpUtils.put("inited",true);
            mTutorialLayout.setVisibility(View.INVISIBLE);

            navigationTabBar.setModelIndex(0);
        }
    }
    /**
     * Does nothing when the loading view is absent or the activity is finishing. Any throwable is
     * swallowed. HideProgress works the same way.
     */
    public void ShowProgress()
    {
        try
        {
            if (mLoadingShow!=null)
            {
                if (!isFinishing())
                    mLoadingShow.setVisibility(View.VISIBLE);
            }
        }
        catch (Exception | Error e)
        {

        }
    }
    public void HideProgress()
    {
        try
        {
            if (mLoadingShow!=null)
            {
                if (!isFinishing())
                    mLoadingShow.setVisibility(View.INVISIBLE);
            }
        }
        catch (Exception | Error e)
        {

        }
    }

    /**
     * Each tab page is one fragment instance, kept for the activity's life and reused on every
     * switch.
     */
    private void InitFragment()
    {
        mGameFragment = new GamesFragment();
        mMoreFragment = new MoreFragment();
        mEcFragment = new EcFragment();
        mSettingFragment = new SettingsFragment();
    }


    /**
     * Replaces whatever is in the container. A null fragment is ignored. The title and
     * mCurrentFragment change only if commit does not throw.
     */
    private void SwitchFragment(BaseFragment newFrag)
    {
        if (newFrag != null )
        {
            try
            {
                getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.fragment_container, newFrag)
                        .commit();

                mToolbar.setTitle(newFrag.GetTitle());
                mCurrentFragment = newFrag;
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }

    /**
     * The index is the page's place in TAB_TITLES. Any other index falls back to the More fragment
     * with the game tab URL.
     */
    private void AttachedFragment(int index)
    {
        // Each URL is set on its fragment just before the fragment is shown, so the latest values
        // stored by the startup handler apply.
        switch (index)
        {
            case 0:
                SwitchFragment(mGameFragment);
                break;
            case 1:
                mSettingFragment.SetUrl(mYoutubeTabUrl);
                SwitchFragment(mSettingFragment);
                break;
            case 2:
                mMoreFragment.SetUrl(mGameTabUrl);
                SwitchFragment(mMoreFragment);
                break;
            case 3:
                mEcFragment.SetUrl(mEcTabUrl);
                SwitchFragment(mEcFragment);
                break;
            default:
                mMoreFragment.SetUrl(mGameTabUrl);
                SwitchFragment(mMoreFragment);
                break;
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();

        // Unregisters so the bus stops delivering events to this destroyed instance.
        // DialogManager.ReleaseDlg is called alongside.
        EventBus.getDefault().unregister(this);
        DialogManager.ReleaseDlg();
        try
        {
            if (mLoadingShow!=null)
            {
                if (!isFinishing())
                    mLoadingShow.setVisibility(View.INVISIBLE);
            }
        }
        catch (Exception | Error e)
        {

        }
    }

    /**
     * Filled by the startup handler and passed to the fragments when their tab is chosen.
     */
    private String mGameTabUrl = "";
    private String mEcTabUrl = "";
    private String mYoutubeTabUrl = "";
    /**
     * The models are rebuilt from empty, so repeated startup events do not duplicate tabs. Tab
     * order is the order of the adds below; Settings is always there. A URL is updated only when
     * its tab is enabled, so otherwise it keeps its earlier value, which starts as "".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RequestStartupEvent event)
    {
        models.clear();
        // The Game tab's badge reads "New" here, unlike the "NTB" badge set in InitLayoutRes.
        models.add(
                new NavigationTabBar.Model.Builder(
                        getResources().getDrawable(R.drawable.ic_first),
                        getResources().getColor(R.color.primary_dark_pp))
                        .title("Game")
                        .badgeTitle("New")
                        .build()
        );
        models.add(SettingsTab());

        // With both flags set, the tabs are Game, Settings, More, Cart. With only isShowECTab set,
        // they are Game, Settings, Cart, and TAB_TITLES still maps Cart to 3.
        if (event.isShowGameTab)
        {
            mGameTabUrl = event.gameTabUrl;
            models.add(
                    new NavigationTabBar.Model.Builder(
                            getResources().getDrawable(R.drawable.ic_second),
                            getResources().getColor(R.color.primary_dark_pp))
                            .title("More")
                            .badgeTitle("New")
                            .build()
            );
        }
        if (event.isShowECTab)
        {
            mEcTabUrl = event.ecTabUrl;
            models.add(
                    new NavigationTabBar.Model.Builder(
                            getResources().getDrawable(R.drawable.ic_third),
                            getResources().getColor(R.color.primary_dark_pp))
                            .title("Cart")
                            .badgeTitle("New")
                            .build()
            );
        }

        // After the rebuild, a promoted ad record is picked and the cross ad start screen is
        // shown.
        UpdateNavigation();
        AdsDb promoteAds = Dbutils.PickOneAds(MainActivity.this,false);
        ShowPromoteAd(promoteAds);
    }

    /**
     * A tab's title gives its page: the index passed to AttachedFragment.
     */
    private static final List<String> TAB_TITLES = Arrays.asList("Game", "Settings", "More", "Cart");

    /**
     * Built fresh on each call, because the models list is cleared and refilled.
     */
    private NavigationTabBar.Model SettingsTab()
    {
        return new NavigationTabBar.Model.Builder(
                getResources().getDrawable(android.R.drawable.ic_menu_preferences),
                getResources().getColor(R.color.primary_dark_pp))
                .title("Settings")
                .badgeTitle("New")
                .build();
    }

    /**
     * The shared tab list: filled in InitLayoutRes, cleared and refilled by the startup handler,
     * and handed to the bar by UpdateNavigation.
     */
    ArrayList<NavigationTabBar.Model> models = new ArrayList<>();
    NavigationTabBar navigationTabBar;

    public void UpdateNavigation()
    {
        // Fewer than two tabs hides the bar. Both places that build the list add Game and
        // Settings, so the bar is shown.
        if (models.size()>1)
        {
            navigationTabBar.setModels(models);
            navigationTabBar.setOnTabBarSelectedIndexListener(new NavigationTabBar.OnTabBarSelectedIndexListener()
            {
                @Override
                public void onStartTabSelected(NavigationTabBar.Model model, int index) {

                }

                @Override
                public void onEndTabSelected(NavigationTabBar.Model model, int index) {
                    AttachedFragment(TAB_TITLES.indexOf(model.getTitle()));
                }
            });
            navigationTabBar.setVisibility(View.VISIBLE);
            navigationTabBar.setModelIndex(0);
        }
        else
        {
            navigationTabBar.setVisibility(View.GONE);
        }
    }

}
