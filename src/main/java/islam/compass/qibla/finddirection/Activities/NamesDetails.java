/*
 * Shows one entry at a time from a fixed list of 99 entries in a swipeable ViewPager2, opening at
 * the index passed in the launching Intent's "Position" extra. onCreate applies the locale,
 * inflates the binding, reads that index and shows a banner, then calls populateNames, which
 * builds the list from string resources, attaches a RankAdapter and jumps to the start page. The
 * field currentPosition is shared state: the page-change callback writes it on each selected page,
 * and the share button reads it to choose which entry's text to send. The previous/next buttons
 * move the pager by one page, and their visibility at the ends depends on the hard-coded last
 * index 98, which matches the 99 entries added in populateNames.
 */
package islam.compass.qibla.finddirection.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import databinding.NamesDetailsBinding;
import islam.compass.qibla.finddirection.Ads.BannerAdManager;
import islam.compass.qibla.finddirection.Ads.RemoteAdConfig;
import islam.compass.qibla.finddirection.Classes.CategoryItem;
import islam.compass.qibla.finddirection.Classes.RankAdapter;

import java.util.ArrayList;

import app.resources.ids.StringIds;

/**
 * Activity with no fragments: the binding, the list and the position index all live here and are
 * rebuilt on each onCreate, so nothing from an earlier instance is reused except what the Intent
 * carries.
 */
public class NamesDetails extends AppCompatActivity {
    /**
     * Raw, untyped list that holds only CategoryItem objects, so every read elsewhere must cast
     * back to CategoryItem, as the share handler does. The same instance is handed to RankAdapter,
     * so the pager and the share text read from one list and their indices line up.
     */
    ArrayList nameList = new ArrayList();
    private RankAdapter adapter;
    NamesDetailsBinding binding;
    /**
     * Index of the page the user is on. It is seeded from the Intent in onCreate before
     * populateNames runs, then overwritten by onPageSelected. The share button uses it directly as
     * a list index, so it has to stay within 0..98.
     */
    private int currentPosition = 0;

    /**
     * Builds all 99 entries, wires them to the pager and installs the page listener. It must run
     * after binding is assigned and after currentPosition is read from the Intent; otherwise
     * binding is null, or the pager opens on page 0 instead of the requested one.
     */
    private void populateNames() {
        // Each entry takes four strings, the name_N_text_1 to name_N_text_4 resources for its
        // index N. The list order is the page order, so entry N sits at pager index N-1: name_1 at
        // index 0 and name_99 at index 98. That gives 396 getString calls in all, each resolved
        // against the resources as they stand after the locale step in onCreate.
        nameList.add(new CategoryItem(getString(StringIds.name_1_text_1), getString(StringIds.name_1_text_2), getString(StringIds.name_1_text_3), getString(StringIds.name_1_text_4)));
        nameList.add(new CategoryItem(getString(StringIds.name_2_text_1), getString(StringIds.name_2_text_2), getString(StringIds.name_2_text_3), getString(StringIds.name_2_text_4)));
        nameList.add(new CategoryItem(getString(StringIds.name_3_text_1), getString(StringIds.name_3_text_2), getString(StringIds.name_3_text_3), getString(StringIds.name_3_text_4)));
        nameList.add(new CategoryItem(getString(StringIds.name_4_text_1), getString(StringIds.name_4_text_2), getString(StringIds.name_4_text_3), getString(StringIds.name_4_text_4)));
        nameList.add(new CategoryItem(getString(StringIds.name_5_text_1), getString(StringIds.name_5_text_2), getString(StringIds.name_5_text_3), getString(StringIds.name_5_text_4)));
        nameList.add(new CategoryItem(getString(StringIds.name_6_text_1), getString(StringIds.name_6_text_2), getString(StringIds.name_6_text_3), getString(StringIds.name_6_text_4)));
        nameList.add(new CategoryItem(getString(StringIds.name_7_text_1), getString(StringIds.name_7_text_2), getString(StringIds.name_7_text_3), getString(StringIds.name_7_text_4)));
        nameList.add(new CategoryItem(getString(StringIds.name_8_text_1), getString(StringIds.name_8_text_2), getString(StringIds.name_8_text_3), getString(StringIds.name_8_text_4)));
        nameList.add(new CategoryItem(getString(StringIds.name_9_text_1), getString(StringIds.name_9_text_2), getString(StringIds.name_9_text_3), getString(StringIds.name_9_text_4)));
        nameList.add(new CategoryItem(getString(StringIds.name_10_text_1), getString(StringIds.name_10_text_2), getString(StringIds.name_10_text_3), getString(StringIds.name_10_text_4)));
        nameList.add(new CategoryItem(getString(StringIds.name_11_text_1), getString(StringIds.name_11_text_2), getString(StringIds.name_11_text_3), getString(StringIds.name_11_text_4)));
        nameList.add(new CategoryItem(getString(StringIds.name_12_text_1), getString(StringIds.name_12_text_2), getString(StringIds.name_12_text_3), getString(StringIds.name_12_text_4)));
        nameList.add(new CategoryItem(getString(StringIds.name_13_text_1), getString(StringIds.name_13_text_2), getString(StringIds.name_13_text_3), getString(StringIds.name_13_text_4)));
        nameList.add(new CategoryItem(getString(StringIds.name_14_text_1), getString(StringIds.name_14_text_2), getString(StringIds.name_14_text_3), getString(StringIds.name_14_text_4)));
        nameList.add(new CategoryItem(getString(StringIds.name_15_text_1), getString(StringIds.name_15_text_2), getString(StringIds.name_15_text_3), getString(StringIds.name_15_text_4)));
        nameList.add(new CategoryItem(getString(StringIds.name_16_text_1), getString(StringIds.name_16_text_2), getString(StringIds.name_16_text_3), getString(StringIds.name_16_text_4)));
        nameList.add(new CategoryItem(getString(StringIds.name_17_text_1), getString(StringIds.name_17_text_2), getString(StringIds.name_17_text_3), getString(StringIds.name_17_text_4)));
        nameList.add(new CategoryItem(getString(StringIds.name_18_text_1), getString(StringIds.name_18_text_2), getString(StringIds.name_18_text_3), getString(StringIds.name_18_text_4)));
        nameList.add(new CategoryItem(getString(StringIds.name_19_text_1), getString(StringIds.name_19_text_2), getString(StringIds.name_19_text_3), getString(StringIds.name_19_text_4)));
        nameList.add(new CategoryItem(getString(StringIds.name_20_text_1), getString(StringIds.name_20_text_2), getString(StringIds.name_20_text_3), getString(StringIds.name_20_text_4)));
        nameList.add(new CategoryItem(getString(StringIds.name_21_text_1), getString(StringIds.name_21_text_2), getString(StringIds.name_21_text_3), getString(StringIds.name_21_text_4)));
        nameList.add(new CategoryItem(getString(StringIds.name_22_text_1), getString(StringIds.name_22_text_2), getString(StringIds.name_22_text_3), getString(StringIds.name_22_text_4)));
        nameList.add(new CategoryItem(getString(StringIds.name_23_text_1), getString(StringIds.name_23_text_2), getString(StringIds.name_23_text_3), getString(StringIds.name_23_text_4)));
        nameList.add(new CategoryItem(getString(StringIds.name_24_text_1), getString(StringIds.name_24_text_2), getString(StringIds.name_24_text_3), getString(StringIds.name_24_text_4)));
        nameList.add(new CategoryItem(getString(StringIds.name_25_text_1), getString(StringIds.name_25_text_2), getString(StringIds.name_25_text_3), getString(StringIds.name_25_text_4)));
        nameList.add(new CategoryItem(getString(StringIds.name_26_text_1), getString(StringIds.name_26_text_2), getString(StringIds.name_26_text_3), getString(StringIds.name_26_text_4)));
        nameList.add(new CategoryItem(getString(StringIds.name_27_text_1), getString(StringIds.name_27_text_2), getString(StringIds.name_27_text_3), getString(StringIds.name_27_text_4)));
        nameList.add(new CategoryItem(getString(StringIds.name_28_text_1), getString(StringIds.name_28_text_2), getString(StringIds.name_28_text_3), getString(StringIds.name_28_text_4)));
        nameList.add(new CategoryItem(getString(StringIds.name_29_text_1), getString(StringIds.name_29_text_2), getString(StringIds.name_29_text_3), getString(StringIds.name_29_text_4)));
        nameList.add(new CategoryItem(getString(StringIds.name_30_text_1), getString(StringIds.name_30_text_2), getString(StringIds.name_30_text_3), getString(StringIds.name_30_text_4)));
        nameList.add(new CategoryItem(getString(StringIds.name_31_text_1), getString(StringIds.name_31_text_2), getString(StringIds.name_31_text_3), getString(StringIds.name_31_text_4)));
        nameList.add(new CategoryItem(getString(StringIds.name_32_text_1), getString(StringIds.name_32_text_2), getString(StringIds.name_32_text_3), getString(StringIds.name_32_text_4)));
        nameList.add(new CategoryItem(getString(StringIds.name_33_text_1), getString(StringIds.name_33_text_2), getString(StringIds.name_33_text_3), getString(StringIds.name_33_text_4)));
        nameList.add(new CategoryItem(getString(StringIds.name_34_text_1), getString(StringIds.name_34_text_2), getString(StringIds.name_34_text_3), getString(StringIds.name_34_text_4)));
        nameList.add(new CategoryItem(getString(StringIds.name_35_text_1), getString(StringIds.name_35_text_2), getString(StringIds.name_35_text_3), getString(StringIds.name_35_text_4)));
        nameList.add(new CategoryItem(getString(StringIds.name_36_text_1), getString(StringIds.name_36_text_2), getString(StringIds.name_36_text_3), getString(StringIds.name_36_text_4)));
        nameList.add(new CategoryItem(getString(StringIds.name_37_text_1), getString(StringIds.name_37_text_2), getString(StringIds.name_37_text_3), getString(StringIds.name_37_text_4)));
        nameList.add(new CategoryItem(getString(StringIds.name_38_text_1), getString(StringIds.name_38_text_2), getString(StringIds.name_38_text_3), getString(StringIds.name_38_text_4)));
        nameList.add(new CategoryItem(getString(StringIds.name_39_text_1), getString(StringIds.name_39_text_2), getString(StringIds.name_39_text_3), getString(StringIds.name_39_text_4)));
        nameList.add(new CategoryItem(getString(StringIds.name_40_text_1), getString(StringIds.name_40_text_2), getString(StringIds.name_40_text_3), getString(StringIds.name_40_text_4)));
        nameList.add(new CategoryItem(getString(StringIds.name_41_text_1), getString(StringIds.name_41_text_2), getString(StringIds.name_41_text_3), getString(StringIds.name_41_text_4)));
        nameList.add(new CategoryItem(getString(StringIds.name_42_text_1), getString(StringIds.name_42_text_2), getString(StringIds.name_42_text_3), getString(StringIds.name_42_text_4)));
        nameList.add(new CategoryItem(getString(StringIds.name_43_text_1), getString(StringIds.name_43_text_2), getString(StringIds.name_43_text_3), getString(StringIds.name_43_text_4)));
        nameList.add(new CategoryItem(getString(StringIds.name_44_text_1), getString(StringIds.name_44_text_2), getString(StringIds.name_44_text_3), getString(StringIds.name_44_text_4)));
        nameList.add(new CategoryItem(getString(StringIds.name_45_text_1), getString(StringIds.name_45_text_2), getString(StringIds.name_45_text_3), getString(StringIds.name_45_text_4)));
        nameList.add(new CategoryItem(getString(StringIds.name_46_text_1), getString(StringIds.name_46_text_2), getString(StringIds.name_46_text_3), getString(StringIds.name_46_text_4)));
        nameList.add(new CategoryItem(getString(StringIds.name_47_text_1), getString(StringIds.name_47_text_2), getString(StringIds.name_47_text_3), getString(StringIds.name_47_text_4)));
        nameList.add(new CategoryItem(getString(StringIds.name_48_text_1), getString(StringIds.name_48_text_2), getString(StringIds.name_48_text_3), getString(StringIds.name_48_text_4)));
        nameList.add(new CategoryItem(getString(StringIds.name_49_text_1), getString(StringIds.name_49_text_2), getString(StringIds.name_49_text_3), getString(StringIds.name_49_text_4)));
        nameList.add(new CategoryItem(getString(StringIds.name_50_text_1), getString(StringIds.name_50_text_2), getString(StringIds.name_50_text_3), getString(StringIds.name_50_text_4)));
        nameList.add(new CategoryItem(getString(StringIds.name_51_text_1), getString(StringIds.name_51_text_2), getString(StringIds.name_51_text_3), getString(StringIds.name_51_text_4)));
        nameList.add(new CategoryItem(getString(StringIds.name_52_text_1), getString(StringIds.name_52_text_2), getString(StringIds.name_52_text_3), getString(StringIds.name_52_text_4)));
        nameList.add(new CategoryItem(getString(StringIds.name_53_text_1), getString(StringIds.name_53_text_2), getString(StringIds.name_53_text_3), getString(StringIds.name_53_text_4)));
        nameList.add(new CategoryItem(getString(StringIds.name_54_text_1), getString(StringIds.name_54_text_2), getString(StringIds.name_54_text_3), getString(StringIds.name_54_text_4)));
        nameList.add(new CategoryItem(getString(StringIds.name_55_text_1), getString(StringIds.name_55_text_2), getString(StringIds.name_55_text_3), getString(StringIds.name_55_text_4)));
        nameList.add(new CategoryItem(getString(StringIds.name_56_text_1), getString(StringIds.name_56_text_2), getString(StringIds.name_56_text_3), getString(StringIds.name_56_text_4)));
        nameList.add(new CategoryItem(getString(StringIds.name_57_text_1), getString(StringIds.name_57_text_2), getString(StringIds.name_57_text_3), getString(StringIds.name_57_text_4)));
        nameList.add(new CategoryItem(getString(StringIds.name_58_text_1), getString(StringIds.name_58_text_2), getString(StringIds.name_58_text_3), getString(StringIds.name_58_text_4)));
        nameList.add(new CategoryItem(getString(StringIds.name_59_text_1), getString(StringIds.name_59_text_2), getString(StringIds.name_59_text_3), getString(StringIds.name_59_text_4)));
        nameList.add(new CategoryItem(getString(StringIds.name_60_text_1), getString(StringIds.name_60_text_2), getString(StringIds.name_60_text_3), getString(StringIds.name_60_text_4)));
        nameList.add(new CategoryItem(getString(StringIds.name_61_text_1), getString(StringIds.name_61_text_2), getString(StringIds.name_61_text_3), getString(StringIds.name_61_text_4)));
        nameList.add(new CategoryItem(getString(StringIds.name_62_text_1), getString(StringIds.name_62_text_2), getString(StringIds.name_62_text_3), getString(StringIds.name_62_text_4)));
        nameList.add(new CategoryItem(getString(StringIds.name_63_text_1), getString(StringIds.name_63_text_2), getString(StringIds.name_63_text_3), getString(StringIds.name_63_text_4)));
        nameList.add(new CategoryItem(getString(StringIds.name_64_text_1), getString(StringIds.name_64_text_2), getString(StringIds.name_64_text_3), getString(StringIds.name_64_text_4)));
        nameList.add(new CategoryItem(getString(StringIds.name_65_text_1), getString(StringIds.name_65_text_2), getString(StringIds.name_65_text_3), getString(StringIds.name_65_text_4)));
        nameList.add(new CategoryItem(getString(StringIds.name_66_text_1), getString(StringIds.name_66_text_2), getString(StringIds.name_66_text_3), getString(StringIds.name_66_text_4)));
        nameList.add(new CategoryItem(getString(StringIds.name_67_text_1), getString(StringIds.name_67_text_2), getString(StringIds.name_67_text_3), getString(StringIds.name_67_text_4)));
        nameList.add(new CategoryItem(getString(StringIds.name_68_text_1), getString(StringIds.name_68_text_2), getString(StringIds.name_68_text_3), getString(StringIds.name_68_text_4)));
        nameList.add(new CategoryItem(getString(StringIds.name_69_text_1), getString(StringIds.name_69_text_2), getString(StringIds.name_69_text_3), getString(StringIds.name_69_text_4)));
        nameList.add(new CategoryItem(getString(StringIds.name_70_text_1), getString(StringIds.name_70_text_2), getString(StringIds.name_70_text_3), getString(StringIds.name_70_text_4)));
        nameList.add(new CategoryItem(getString(StringIds.name_71_text_1), getString(StringIds.name_71_text_2), getString(StringIds.name_71_text_3), getString(StringIds.name_71_text_4)));
        nameList.add(new CategoryItem(getString(StringIds.name_72_text_1), getString(StringIds.name_72_text_2), getString(StringIds.name_72_text_3), getString(StringIds.name_72_text_4)));
        nameList.add(new CategoryItem(getString(StringIds.name_73_text_1), getString(StringIds.name_73_text_2), getString(StringIds.name_73_text_3), getString(StringIds.name_73_text_4)));
        nameList.add(new CategoryItem(getString(StringIds.name_74_text_1), getString(StringIds.name_74_text_2), getString(StringIds.name_74_text_3), getString(StringIds.name_74_text_4)));
        nameList.add(new CategoryItem(getString(StringIds.name_75_text_1), getString(StringIds.name_75_text_2), getString(StringIds.name_75_text_3), getString(StringIds.name_75_text_4)));
        nameList.add(new CategoryItem(getString(StringIds.name_76_text_1), getString(StringIds.name_76_text_2), getString(StringIds.name_76_text_3), getString(StringIds.name_76_text_4)));
        nameList.add(new CategoryItem(getString(StringIds.name_77_text_1), getString(StringIds.name_77_text_2), getString(StringIds.name_77_text_3), getString(StringIds.name_77_text_4)));
        nameList.add(new CategoryItem(getString(StringIds.name_78_text_1), getString(StringIds.name_78_text_2), getString(StringIds.name_78_text_3), getString(StringIds.name_78_text_4)));
        nameList.add(new CategoryItem(getString(StringIds.name_79_text_1), getString(StringIds.name_79_text_2), getString(StringIds.name_79_text_3), getString(StringIds.name_79_text_4)));
        nameList.add(new CategoryItem(getString(StringIds.name_80_text_1), getString(StringIds.name_80_text_2), getString(StringIds.name_80_text_3), getString(StringIds.name_80_text_4)));
        nameList.add(new CategoryItem(getString(StringIds.name_81_text_1), getString(StringIds.name_81_text_2), getString(StringIds.name_81_text_3), getString(StringIds.name_81_text_4)));
        nameList.add(new CategoryItem(getString(StringIds.name_82_text_1), getString(StringIds.name_82_text_2), getString(StringIds.name_82_text_3), getString(StringIds.name_82_text_4)));
        nameList.add(new CategoryItem(getString(StringIds.name_83_text_1), getString(StringIds.name_83_text_2), getString(StringIds.name_83_text_3), getString(StringIds.name_83_text_4)));
        nameList.add(new CategoryItem(getString(StringIds.name_84_text_1), getString(StringIds.name_84_text_2), getString(StringIds.name_84_text_3), getString(StringIds.name_84_text_4)));
        nameList.add(new CategoryItem(getString(StringIds.name_85_text_1), getString(StringIds.name_85_text_2), getString(StringIds.name_85_text_3), getString(StringIds.name_85_text_4)));
        nameList.add(new CategoryItem(getString(StringIds.name_86_text_1), getString(StringIds.name_86_text_2), getString(StringIds.name_86_text_3), getString(StringIds.name_86_text_4)));
        nameList.add(new CategoryItem(getString(StringIds.name_87_text_1), getString(StringIds.name_87_text_2), getString(StringIds.name_87_text_3), getString(StringIds.name_87_text_4)));
        nameList.add(new CategoryItem(getString(StringIds.name_88_text_1), getString(StringIds.name_88_text_2), getString(StringIds.name_88_text_3), getString(StringIds.name_88_text_4)));
        nameList.add(new CategoryItem(getString(StringIds.name_89_text_1), getString(StringIds.name_89_text_2), getString(StringIds.name_89_text_3), getString(StringIds.name_89_text_4)));
        nameList.add(new CategoryItem(getString(StringIds.name_90_text_1), getString(StringIds.name_90_text_2), getString(StringIds.name_90_text_3), getString(StringIds.name_90_text_4)));
        nameList.add(new CategoryItem(getString(StringIds.name_91_text_1), getString(StringIds.name_91_text_2), getString(StringIds.name_91_text_3), getString(StringIds.name_91_text_4)));
        nameList.add(new CategoryItem(getString(StringIds.name_92_text_1), getString(StringIds.name_92_text_2), getString(StringIds.name_92_text_3), getString(StringIds.name_92_text_4)));
        nameList.add(new CategoryItem(getString(StringIds.name_93_text_1), getString(StringIds.name_93_text_2), getString(StringIds.name_93_text_3), getString(StringIds.name_93_text_4)));
        nameList.add(new CategoryItem(getString(StringIds.name_94_text_1), getString(StringIds.name_94_text_2), getString(StringIds.name_94_text_3), getString(StringIds.name_94_text_4)));
        nameList.add(new CategoryItem(getString(StringIds.name_95_text_1), getString(StringIds.name_95_text_2), getString(StringIds.name_95_text_3), getString(StringIds.name_95_text_4)));
        nameList.add(new CategoryItem(getString(StringIds.name_96_text_1), getString(StringIds.name_96_text_2), getString(StringIds.name_96_text_3), getString(StringIds.name_96_text_4)));
        nameList.add(new CategoryItem(getString(StringIds.name_97_text_1), getString(StringIds.name_97_text_2), getString(StringIds.name_97_text_3), getString(StringIds.name_97_text_4)));
        nameList.add(new CategoryItem(getString(StringIds.name_98_text_1), getString(StringIds.name_98_text_2), getString(StringIds.name_98_text_3), getString(StringIds.name_98_text_4)));
        // Last entry, at index 98. The onPageSelected branch that hides the next button is tied to
        // this count, so adding or removing an entry means changing the 98 below as well.
        nameList.add(new CategoryItem(getString(StringIds.name_99_text_1), getString(StringIds.name_99_text_2), getString(StringIds.name_99_text_3), getString(StringIds.name_99_text_4)));
        // The activity is passed twice, filling two separate constructor parameters, along with
        // the shared list. The adapter is kept in a field, but pages are served through the pager.
        RankAdapter rankAdapter = new RankAdapter(this, this, nameList);
        this.adapter = rankAdapter;
        // The adapter has to be set before setCurrentItem, because the target index is checked
        // against the adapter's item count.
        this.binding.viewPager.setAdapter(rankAdapter);
        // Jumps straight to the requested page with no animation, so the user does not see the
        // pager scroll through every entry before it. With Position 42, for example, the pager
        // opens on name_43.
        this.binding.viewPager.setCurrentItem(this.currentPosition, false);
        // Hide the previous button on the first page and the next button on the last page
        this.binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            // Runs each time ViewPager2 settles on a page, whether from a swipe or from the next
            // and previous buttons calling setCurrentItem.
            @Override
            public void onPageSelected(int i) {
                super.onPageSelected(i);
                // Recording the index here keeps the share button in step with whatever page is
                // showing, including pages reached by swiping, which never go through the button
                // handlers.
                NamesDetails.this.currentPosition = i;
                // There are three cases: the first page, the last page and every page between.
                // Each branch sets both buttons, so a previous state, such as a hidden next button
                // after leaving the last page, never carries over.
                if (i == 0) {
                    // The values 8 and 0 are the Android View.GONE and View.VISIBLE constants.
                    // GONE also removes the button from the layout, so it leaves no empty space.
                    NamesDetails.this.binding.previousButton.setVisibility(8);
                    NamesDetails.this.binding.nextButton.setVisibility(0);
                } else if (i == 98) {
                    NamesDetails.this.binding.previousButton.setVisibility(0);
                    NamesDetails.this.binding.nextButton.setVisibility(8);
                } else {
                    // On any page from 1 to 97, both directions are possible, so both buttons are
                    // shown.
                    NamesDetails.this.binding.previousButton.setVisibility(0);
                    NamesDetails.this.binding.nextButton.setVisibility(0);
                }
            }
        });
    }

    /**
     * Closes this screen directly with finish(), without calling the superclass, so the default
     * back handling never runs here. The on-screen back button routes through this same method.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // The superclass call must come first, as the framework requires before anything else
        // touches the activity.
        super.onCreate(bundle);
        // Called before inflation and before any getString call, so whatever it sets on this
        // context is already in place when the layout and the 396 strings are loaded. Moving it
        // after populateNames would leave the entries in the earlier language.
        LanguagesActivity.Companion.applyLocale(this);
        // View binding: the generated class inflates the layout and exposes each view with an id
        // as a field. That is how viewPager, the buttons and backButton are reached without
        // findViewById.
        NamesDetailsBinding inflatedBinding = NamesDetailsBinding.inflate(getLayoutInflater());
        // Must be assigned before populateNames and the listener setup below, all of which go
        // through this field.
        this.binding = inflatedBinding;
        setContentView(inflatedBinding.getRoot());
        // Reads the start index from the launching Intent, falling back to 0 (the first entry)
        // when the extra is absent. The value is stored before populateNames so that the initial
        // setCurrentItem uses it.
        this.currentPosition = getIntent().getIntExtra("Position", 0);
        // Banner settings come from the RemoteAdConfig singleton, which supplies the collapsible
        // flag and the unit id. The call sits before populateNames, so the banner request starts
        // before the 99 entries are built.
        BannerAdManager.getInstance().showBanner(this, true, RemoteAdConfig.getInstance().isBannerCollapsable(), RemoteAdConfig.getInstance().getBannerId());
        // Listeners are attached after this call, so a click cannot reach the pager or read
        // nameList before the adapter and list are ready.
        populateNames();
        // The on-screen back button goes through onBackPressed rather than calling finish()
        // itself, so both ways of leaving the screen share one code path.
        this.binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NamesDetails.this.onBackPressed();
            }
        });
        this.binding.nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Advances by one from the pager's own current item rather than from
                // currentPosition, so the step is right even before any onPageSelected has fired.
                // This call animates, unlike the initial jump. At the last page the button is
                // hidden, so this is not reached there through normal use.
                NamesDetails.this.binding.viewPager.setCurrentItem(NamesDetails.this.binding.viewPager.getCurrentItem() + 1);
            }
        });
        this.binding.previousButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Mirror of the next handler, stepping back one page. It is hidden on page 0, so
                // the user cannot press it there.
                NamesDetails.this.binding.viewPager.setCurrentItem(NamesDetails.this.binding.viewPager.getCurrentItem() - 1);
            }
        });
        this.binding.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Builds the shared text from the entry on the current page. The format is the
                // first field, a newline, then the other three joined by ", ". For an entry whose
                // getters return A, T, M and D, the text is "A\nT, M, D". The list is raw, so each
                // element is cast back to CategoryItem.
                String shareText = ((CategoryItem) NamesDetails.this.nameList.get(NamesDetails.this.currentPosition)).getArabic() + "\n" +
                        ((CategoryItem) NamesDetails.this.nameList.get(NamesDetails.this.currentPosition)).getTransliteration() + ", " +
                        ((CategoryItem) NamesDetails.this.nameList.get(NamesDetails.this.currentPosition)).getMeaning() + ", " +
                        ((CategoryItem) NamesDetails.this.nameList.get(NamesDetails.this.currentPosition)).getDescription();
                // A generic text-send Intent, so any installed app that accepts plain text can
                // receive the entry.
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                // The subject extra is used only by targets that support it, such as mail apps;
                // the entry itself travels in EXTRA_TEXT.
                intent.putExtra("android.intent.extra.SUBJECT", "Share");
                intent.putExtra("android.intent.extra.TEXT", shareText);
                // Wrapping the Intent in a chooser makes Android show the app picker on every
                // share, even if the user has set a default app for this action.
                NamesDetails.this.startActivity(Intent.createChooser(intent, "Share"));
            }
        });
    }
}
