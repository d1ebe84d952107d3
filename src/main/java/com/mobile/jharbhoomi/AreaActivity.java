/*
 * Converts an area typed in the chosen unit into every listed unit. The value is first turned into
 * square metres using the factor at the spinner's position, then divided by each unit's factor,
 * giving one line per unit. The factor table, the unit names array and the spinner positions must
 * keep one order.
 */
package com.mobile.jharbhoomi;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.text.DecimalFormat;

/**
 * Converts a land area typed in one unit into all five: acre, decimal, hectare, square feet and
 * square metre.
 */
public class AreaActivity extends AppCompatActivity {
    /** Square metres in one of each unit, in the order of R.array.area_units. */
    static final double[] SQUARE_METRES = {4046.8564224, 40.468564224, 10000, 0.09290304, 1};

    EditText input;
    Spinner unit;
    TextView result;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_area);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        input = findViewById(R.id.input);
        unit = findViewById(R.id.unit);
        result = findViewById(R.id.result);
        findViewById(R.id.convert).setOnClickListener(v -> convert());
    }

    /**
     * Empty input shows a prompt instead of a result; text that is not a number makes
     * Double.parseDouble throw.
     */
    void convert() {
        String text = input.getText().toString().trim();
        if (text.isEmpty()) {
            result.setText("Enter the area");
            return;
        }
        // Example: 2 acres is 2 × 4046.8564224 = 8093.7128448 square metres, which divided by
        // 40.468564224 gives 200 decimal and divided by 10000 gives 0.8094 hectare.
        double squareMetres = Double.parseDouble(text) * SQUARE_METRES[unit.getSelectedItemPosition()];
        String[] names = getResources().getStringArray(R.array.area_units);
        // Groups thousands and keeps at most four decimals, so 8093.7128448 shows as 8,093.7128
        // with the default locale's separators.
        DecimalFormat format = new DecimalFormat("#,##0.####");
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < names.length; i++) {
            out.append(format.format(squareMetres / SQUARE_METRES[i])).append(' ').append(names[i]).append('\n');
        }
        // The trim drops the newline left after the last unit.
        result.setText(out.toString().trim());
    }
}
