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

public class NamesDetails extends AppCompatActivity {
    /**
     * Raw list of CategoryItem entries filled once in populateNames; readers cast each item back
     * to CategoryItem.
     */
    ArrayList nameList = new ArrayList();
    private RankAdapter adapter;
    NamesDetailsBinding binding;
    /**
     * Index into nameList of the page on screen. It starts from the "Position" extra and is then
     * updated on every page change.
     */
    private int currentPosition = 0;

    private void populateNames() {
        // Each line adds one entry of four strings; its place in this sequence is its page index.
        // There are 99 entries, and the last-page check below depends on that count.
        nameList.add(new CategoryItem(getString(StringIds.Q0), getString(StringIds.K4), getString(StringIds.i2), getString(StringIds.R1)));
        nameList.add(new CategoryItem(getString(StringIds.P0), getString(StringIds.r6), getString(StringIds.s2), getString(StringIds.Q1)));
        nameList.add(new CategoryItem(getString(StringIds.X), getString(StringIds.i5), getString(StringIds.D2), getString(StringIds.D7)));
        nameList.add(new CategoryItem(getString(StringIds.z0), getString(StringIds.y6), getString(StringIds.O2), getString(StringIds.K6)));
        nameList.add(new CategoryItem(getString(StringIds.W0), getString(StringIds.c5), getString(StringIds.Z2), getString(StringIds.I6)));
        nameList.add(new CategoryItem(getString(StringIds.d0), getString(StringIds.a6), getString(StringIds.k3), getString(StringIds.Q6)));
        nameList.add(new CategoryItem(getString(StringIds.g0), getString(StringIds.d7), getString(StringIds.v3), getString(StringIds.R6)));
        nameList.add(new CategoryItem(getString(StringIds.q), getString(StringIds.s6), getString(StringIds.G3), getString(StringIds.F7)));
        nameList.add(new CategoryItem(getString(StringIds.M), getString(StringIds.A6), getString(StringIds.R3), getString(StringIds.C6)));
        nameList.add(new CategoryItem(getString(StringIds.s0), getString(StringIds.Y4), getString(StringIds.j2), getString(StringIds.H6)));
        nameList.add(new CategoryItem(getString(StringIds.S), getString(StringIds.T4), getString(StringIds.k2), getString(StringIds.D6)));
        nameList.add(new CategoryItem(getString(StringIds.t), getString(StringIds.p5), getString(StringIds.l2), getString(StringIds.p6)));
        nameList.add(new CategoryItem(getString(StringIds.q0), getString(StringIds.y5), getString(StringIds.m2), getString(StringIds.G6)));
        nameList.add(new CategoryItem(getString(StringIds.A), getString(StringIds.J5), getString(StringIds.n2), getString(StringIds.A5)));
        nameList.add(new CategoryItem(getString(StringIds.w0), getString(StringIds.G4), getString(StringIds.o2), getString(StringIds.Z4)));
        nameList.add(new CategoryItem(getString(StringIds.E0), getString(StringIds.J7), getString(StringIds.p2), getString(StringIds.J6)));
        nameList.add(new CategoryItem(getString(StringIds.T0), getString(StringIds.P7), getString(StringIds.q2), getString(StringIds.N7)));
        nameList.add(new CategoryItem(getString(StringIds.z), getString(StringIds.M7), getString(StringIds.r2), getString(StringIds.U6)));
        nameList.add(new CategoryItem(getString(StringIds.n), getString(StringIds.B4), getString(StringIds.j2), getString(StringIds.g6)));
        nameList.add(new CategoryItem(getString(StringIds.u0), getString(StringIds.w7), getString(StringIds.t2), getString(StringIds.R4)));
        nameList.add(new CategoryItem(getString(StringIds.x), getString(StringIds.t5), getString(StringIds.u2), getString(StringIds.e5)));
        nameList.add(new CategoryItem(getString(StringIds.R), getString(StringIds.o7), getString(StringIds.v2), getString(StringIds.s4)));
        nameList.add(new CategoryItem(getString(StringIds.O0), getString(StringIds.a5), getString(StringIds.w2), getString(StringIds.q5)));
        nameList.add(new CategoryItem(getString(StringIds.c0), getString(StringIds.U5), getString(StringIds.x2), getString(StringIds.P1)));
        nameList.add(new CategoryItem(getString(StringIds.t0), getString(StringIds.r4), getString(StringIds.y2), getString(StringIds.W4)));
        nameList.add(new CategoryItem(getString(StringIds.Y0), getString(StringIds.A4), getString(StringIds.z2), getString(StringIds.Q5)));
        nameList.add(new CategoryItem(getString(StringIds.w), getString(StringIds.H4), getString(StringIds.A2), getString(StringIds.D4)));
        nameList.add(new CategoryItem(getString(StringIds.F), getString(StringIds.V5), getString(StringIds.B2), getString(StringIds.c6)));
        nameList.add(new CategoryItem(getString(StringIds.i), getString(StringIds.b5), getString(StringIds.C2), getString(StringIds.e6)));
        nameList.add(new CategoryItem(getString(StringIds.U), getString(StringIds.f6), getString(StringIds.E2), getString(StringIds.I7)));
        nameList.add(new CategoryItem(getString(StringIds.T), getString(StringIds.x4), getString(StringIds.F2), getString(StringIds.L6)));
        nameList.add(new CategoryItem(getString(StringIds.H), getString(StringIds.P4), getString(StringIds.G2), getString(StringIds.z5)));
        nameList.add(new CategoryItem(getString(StringIds.p), getString(StringIds.l6), getString(StringIds.H2), getString(StringIds.L5)));
        nameList.add(new CategoryItem(getString(StringIds.B), getString(StringIds.J5), getString(StringIds.I2), getString(StringIds.z4)));
        nameList.add(new CategoryItem(getString(StringIds.a1), getString(StringIds.u4), getString(StringIds.J2), getString(StringIds.I5)));
        nameList.add(new CategoryItem(getString(StringIds.m), getString(StringIds.G7), getString(StringIds.K2), getString(StringIds.x6)));
        nameList.add(new CategoryItem(getString(StringIds.P), getString(StringIds.K5), getString(StringIds.L2), getString(StringIds.w6)));
        nameList.add(new CategoryItem(getString(StringIds.E), getString(StringIds.M5), getString(StringIds.M2), getString(StringIds.e7)));
        nameList.add(new CategoryItem(getString(StringIds.n0), getString(StringIds.O7), getString(StringIds.N2), getString(StringIds.n6)));
        nameList.add(new CategoryItem(getString(StringIds.K), getString(StringIds.n7), getString(StringIds.P2), getString(StringIds.m7)));
        nameList.add(new CategoryItem(getString(StringIds.N), getString(StringIds.o6), getString(StringIds.Q2), getString(StringIds.H7)));
        nameList.add(new CategoryItem(getString(StringIds.Q), getString(StringIds.O4), getString(StringIds.R2), getString(StringIds.E5)));
        nameList.add(new CategoryItem(getString(StringIds.R0), getString(StringIds.Y7), getString(StringIds.S2), getString(StringIds.X7)));
        nameList.add(new CategoryItem(getString(StringIds.j0), getString(StringIds.s7), getString(StringIds.T2), getString(StringIds.t7)));
        nameList.add(new CategoryItem(getString(StringIds.I0), getString(StringIds.F4), getString(StringIds.U2), getString(StringIds.V7)));
        nameList.add(new CategoryItem(getString(StringIds.G), getString(StringIds.Z7), getString(StringIds.V2), getString(StringIds.a8)));
        nameList.add(new CategoryItem(getString(StringIds.D0), getString(StringIds.k6), getString(StringIds.W2), getString(StringIds.M6)));
        nameList.add(new CategoryItem(getString(StringIds.W), getString(StringIds.G5), getString(StringIds.X2), getString(StringIds.v6)));
        nameList.add(new CategoryItem(getString(StringIds.r), getString(StringIds.b6), getString(StringIds.Y2), getString(StringIds.r7)));
        nameList.add(new CategoryItem(getString(StringIds.Z0), getString(StringIds.E4), getString(StringIds.a3), getString(StringIds.c8)));
        nameList.add(new CategoryItem(getString(StringIds.J), getString(StringIds.d5), getString(StringIds.b3), getString(StringIds.R7)));
        nameList.add(new CategoryItem(getString(StringIds.F0), getString(StringIds.U7), getString(StringIds.c3), getString(StringIds.Q7)));
        nameList.add(new CategoryItem(getString(StringIds.x0), getString(StringIds.E7), getString(StringIds.d3), getString(StringIds.z6)));
        nameList.add(new CategoryItem(getString(StringIds.Z), getString(StringIds.w5), getString(StringIds.e3), getString(StringIds.S6)));
        nameList.add(new CategoryItem(getString(StringIds.G0), getString(StringIds.j7), getString(StringIds.f3), getString(StringIds.k7)));
        nameList.add(new CategoryItem(getString(StringIds.I), getString(StringIds.A7), getString(StringIds.g3), getString(StringIds.c7)));
        nameList.add(new CategoryItem(getString(StringIds.h0), getString(StringIds.y4), getString(StringIds.h3), getString(StringIds.S4)));
        nameList.add(new CategoryItem(getString(StringIds.e0), getString(StringIds.V6), getString(StringIds.i3), getString(StringIds.P6)));
        nameList.add(new CategoryItem(getString(StringIds.b0), getString(StringIds.u7), getString(StringIds.j3), getString(StringIds.q7)));
        nameList.add(new CategoryItem(getString(StringIds.i0), getString(StringIds.m6), getString(StringIds.l3), getString(StringIds.v7)));
        nameList.add(new CategoryItem(getString(StringIds.k0), getString(StringIds.Z5), getString(StringIds.m3), getString(StringIds.U4)));
        nameList.add(new CategoryItem(getString(StringIds.L), getString(StringIds.l5), getString(StringIds.n3), getString(StringIds.v4)));
        nameList.add(new CategoryItem(getString(StringIds.y0), getString(StringIds.y7), getString(StringIds.o3), getString(StringIds.O6)));
        nameList.add(new CategoryItem(getString(StringIds.B0), getString(StringIds.Z6), getString(StringIds.p3), getString(StringIds.X6)));
        nameList.add(new CategoryItem(getString(StringIds.V), getString(StringIds.C4), getString(StringIds.q3), getString(StringIds.F5)));
        nameList.add(new CategoryItem(getString(StringIds.A0), getString(StringIds.T6), getString(StringIds.r3), getString(StringIds.T7)));
        nameList.add(new CategoryItem(getString(StringIds.k), getString(StringIds.B7), getString(StringIds.s3), getString(StringIds.B6)));
        nameList.add(new CategoryItem(getString(StringIds.X0), getString(StringIds.L7), getString(StringIds.t3), getString(StringIds.k5)));
        nameList.add(new CategoryItem(getString(StringIds.v0), getString(StringIds.A6), getString(StringIds.u3), getString(StringIds.t4)));
        nameList.add(new CategoryItem(getString(StringIds.p0), getString(StringIds.w4), getString(StringIds.w3), getString(StringIds.b7)));
        nameList.add(new CategoryItem(getString(StringIds.m0), getString(StringIds.s5), getString(StringIds.x3), getString(StringIds.r5)));
        nameList.add(new CategoryItem(getString(StringIds.a0), getString(StringIds.h7), getString(StringIds.y3), getString(StringIds.V4)));
        nameList.add(new CategoryItem(getString(StringIds.o), getString(StringIds.W7), getString(StringIds.z3), getString(StringIds.x5)));
        nameList.add(new CategoryItem(getString(StringIds.l), getString(StringIds.Y5), getString(StringIds.A3), getString(StringIds.h6)));
        nameList.add(new CategoryItem(getString(StringIds.c1), getString(StringIds.Y6), getString(StringIds.B3), getString(StringIds.q6)));
        nameList.add(new CategoryItem(getString(StringIds.y), getString(StringIds.W5), getString(StringIds.C3), getString(StringIds.S5)));
        nameList.add(new CategoryItem(getString(StringIds.H0), getString(StringIds.T5), getString(StringIds.D3), getString(StringIds.H5)));
        nameList.add(new CategoryItem(getString(StringIds.r0), getString(StringIds.v5), getString(StringIds.E3), getString(StringIds.u6)));
        nameList.add(new CategoryItem(getString(StringIds.v), getString(StringIds.C5), getString(StringIds.F3), getString(StringIds.C7)));
        nameList.add(new CategoryItem(getString(StringIds.b1), getString(StringIds.m5), getString(StringIds.H3), getString(StringIds.p7)));
        nameList.add(new CategoryItem(getString(StringIds.l0), getString(StringIds.x7), getString(StringIds.I3), getString(StringIds.J4)));
        nameList.add(new CategoryItem(getString(StringIds.j), getString(StringIds.K7), getString(StringIds.J3), getString(StringIds.B5)));
        nameList.add(new CategoryItem(getString(StringIds.N0), getString(StringIds.L4), getString(StringIds.K3), getString(StringIds.Q4)));
        nameList.add(new CategoryItem(getString(StringIds.h2), getString(StringIds.j5), getString(StringIds.L3), getString(StringIds.E6)));
        nameList.add(new CategoryItem(getString(StringIds.n1), getString(StringIds.a7), getString(StringIds.M3), getString(StringIds.j6)));
        nameList.add(new CategoryItem(getString(StringIds.o0), getString(StringIds.d6), getString(StringIds.N3), getString(StringIds.g5)));
        nameList.add(new CategoryItem(getString(StringIds.O), getString(StringIds.I4), getString(StringIds.O3), getString(StringIds.D5)));
        nameList.add(new CategoryItem(getString(StringIds.C), getString(StringIds.z7), getString(StringIds.P3), getString(StringIds.F6)));
        nameList.add(new CategoryItem(getString(StringIds.f0), getString(StringIds.N4), getString(StringIds.Q3), getString(StringIds.f5)));
        nameList.add(new CategoryItem(getString(StringIds.Y), getString(StringIds.f7), getString(StringIds.S3), getString(StringIds.b8)));
        nameList.add(new CategoryItem(getString(StringIds.g), getString(StringIds.X4), getString(StringIds.T3), getString(StringIds.N6)));
        nameList.add(new CategoryItem(getString(StringIds.L0), getString(StringIds.M4), getString(StringIds.U3), getString(StringIds.i7)));
        nameList.add(new CategoryItem(getString(StringIds.M0), getString(StringIds.g7), getString(StringIds.V3), getString(StringIds.i6)));
        nameList.add(new CategoryItem(getString(StringIds.D), getString(StringIds.l7), getString(StringIds.W3), getString(StringIds.N5)));
        nameList.add(new CategoryItem(getString(StringIds.u), getString(StringIds.S7), getString(StringIds.X3), getString(StringIds.X5)));
        nameList.add(new CategoryItem(getString(StringIds.s), getString(StringIds.n5), getString(StringIds.Y3), getString(StringIds.o5)));
        nameList.add(new CategoryItem(getString(StringIds.C0), getString(StringIds.h5), getString(StringIds.Z3), getString(StringIds.R5)));
        nameList.add(new CategoryItem(getString(StringIds.S0), getString(StringIds.O5), getString(StringIds.a4), getString(StringIds.P5)));
        nameList.add(new CategoryItem(getString(StringIds.V0), getString(StringIds.u5), getString(StringIds.b4), getString(StringIds.W6)));
        // The adapter is given the same list, so page i always shows the entry added i-th above.
        // The share button reads nameList by currentPosition, so list order and page order must
        // stay the same.
        RankAdapter rankAdapter = new RankAdapter(this, this, nameList);
        this.adapter = rankAdapter;
        this.binding.viewPager.setAdapter(rankAdapter);
        // Passing false jumps straight to the opened entry with no animated scroll through the
        // pages before it.
        this.binding.viewPager.setCurrentItem(this.currentPosition, false);
        // Hide the previous button on the first page and the next button on the last page
        this.binding.viewPager.g(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void c(int i) {
                super.c(i);
                // This keeps currentPosition in step with the pager. The share button reads it
                // rather than asking the pager, so skipping this line would share the entry that
                // was first opened.
                NamesDetails.this.currentPosition = i;
                // Page 98 is taken as the last page because populateNames adds exactly 99 entries,
                // indices 0 to 98. Adding or removing an entry means changing this number too, or
                // the next button will stay visible on the real last page. With a single entry,
                // index 0 would take the first branch and still show next.
                if (i == 0) {
                    // 8 is View.GONE, which removes the button from the layout rather than only
                    // hiding it. 0 is View.VISIBLE.
                    NamesDetails.this.binding.previousButton.setVisibility(8);
                    NamesDetails.this.binding.nextButton.setVisibility(0);
                } else if (i == 98) {
                    NamesDetails.this.binding.previousButton.setVisibility(0);
                    NamesDetails.this.binding.nextButton.setVisibility(8);
                } else {
                    NamesDetails.this.binding.previousButton.setVisibility(0);
                    NamesDetails.this.binding.nextButton.setVisibility(0);
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Closes this screen directly without calling super. The back button in the layout routes
        // here too, so both exits behave the same.
        finish();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // This runs before the layout is inflated and before any getString call in populateNames.
        LanguagesActivity.companion.applyLanguage(this);
        NamesDetailsBinding inflatedBinding = NamesDetailsBinding.inflate(getLayoutInflater());
        this.binding = inflatedBinding;
        setContentView(inflatedBinding.getRoot());
        // This must be read before populateNames, which opens the pager at currentPosition. A
        // missing "Position" extra opens the first entry.
        this.currentPosition = getIntent().getIntExtra("Position", 0);
        BannerAdManager.getInstance().showBanner(this, true, RemoteAdConfig.getInstance().isBannerCollapsable(), RemoteAdConfig.getInstance().getBannerId());
        // This needs binding to be already set, since it attaches the adapter to
        // binding.viewPager. That is why it runs after setContentView.
        populateNames();
        this.binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NamesDetails.this.onBackPressed();
            }
        });
        this.binding.nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Moves one page forward with the default smooth scroll. On the last page this
                // button is gone, so the index does not pass 98 from here. currentPosition is
                // updated by the page callback, not here.
                NamesDetails.this.binding.viewPager.setCurrentItem(NamesDetails.this.binding.viewPager.getCurrentItem() + 1);
            }
        });
        this.binding.previousButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Moves one page back. On the first page this button is gone, so the index does
                // not go below 0 from here.
                NamesDetails.this.binding.viewPager.setCurrentItem(NamesDetails.this.binding.viewPager.getCurrentItem() - 1);
            }
        });
        this.binding.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Builds the arabic text on its own line, then transliteration, meaning and
                // description joined by ", ". For example, "A", "B", "C", "D" becomes "A\nB, C,
                // D".
                String shareText = ((CategoryItem) NamesDetails.this.nameList.get(NamesDetails.this.currentPosition)).getArabic() + "\n" +
                        ((CategoryItem) NamesDetails.this.nameList.get(NamesDetails.this.currentPosition)).getTransliteration() + ", " +
                        ((CategoryItem) NamesDetails.this.nameList.get(NamesDetails.this.currentPosition)).getMeaning() + ", " +
                        ((CategoryItem) NamesDetails.this.nameList.get(NamesDetails.this.currentPosition)).getDescription();
                // A plain text ACTION_SEND. The chooser makes the target app be picked on every
                // share, with "Share" as both the subject and the chooser title.
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.SUBJECT", "Share");
                intent.putExtra("android.intent.extra.TEXT", shareText);
                NamesDetails.this.startActivity(Intent.createChooser(intent, "Share"));
            }
        });
    }
}
