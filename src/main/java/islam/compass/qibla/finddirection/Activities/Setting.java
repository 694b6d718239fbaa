/*
 * Holds no state. onCreate applies the saved locale before inflating the settings layout, then
 * only attaches the two click listeners.
 */
package islam.compass.qibla.finddirection.Activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import islam.compass.qibla.finddirection.R;

/**
 * Settings screen opened from home: back, and a row that opens the language picker.
 */
public class Setting extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LanguagesActivity.Companion.applyLocale(this);
        setContentView(R.layout.activity_setting);
        findViewById(R.id.back_button).setOnClickListener(v -> finish());
        // The picker opens above this screen, which stays on the back stack.
        findViewById(R.id.language_row).setOnClickListener(v -> startActivity(new Intent(this, LanguagesActivity.class)));
    }
}
