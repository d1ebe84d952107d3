/*
 * Computes a fixed monthly instalment from three text fields. The yearly percent rate becomes a
 * monthly fraction and the years become months, then the annuity formula gives the instalment,
 * from which both totals follow. All three fields must be filled, and each must parse as a double.
 */
package com.mobile.jharbhoomi;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.util.Locale;

/**
 * Loan calculator: from the amount, the yearly interest rate in percent and the years, the monthly
 * instalment, the total interest and the total paid.
 */
public class LoanActivity extends AppCompatActivity {
    EditText amount, rate, years;
    TextView result;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loan);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        amount = findViewById(R.id.amount);
        rate = findViewById(R.id.rate);
        years = findViewById(R.id.years);
        result = findViewById(R.id.result);
        findViewById(R.id.calculate).setOnClickListener(v -> calculate());
    }

    void calculate() {
        String a = amount.getText().toString().trim();
        String r = rate.getText().toString().trim();
        String y = years.getText().toString().trim();
        if (a.isEmpty() || r.isEmpty() || y.isEmpty()) {
            result.setText("Enter the amount, rate and years");
            return;
        }
        double principal = Double.parseDouble(a);
        // A yearly 12 becomes 12 / 12 / 100 = 0.01 per month.
        double monthlyRate = Double.parseDouble(r) / 12 / 100;
        // Fractional years give fractional months; for example, 1.5 years is 18.
        double months = Double.parseDouble(y) * 12;
        // EMI = P·r·(1+r)^n / ((1+r)^n − 1); with no interest the amount is split evenly
        double growth = Math.pow(1 + monthlyRate, months);
        // The zero-rate branch is needed because growth − 1 would be 0. With 100000 at 12% for 1
        // year, growth is 1.01^12 ≈ 1.126825 and the instalment is 8884.88.
        double emi = monthlyRate == 0 ? principal / months : principal * monthlyRate * growth / (growth - 1);
        // Total interest is total paid minus principal: 106618.55 − 100000 = 6618.55 in that
        // example.
        double total = emi * months;
        result.setText(String.format(Locale.getDefault(), "Monthly instalment: %.2f\nTotal interest: %.2f\nTotal paid: %.2f",
                emi, total - principal, total));
    }
}
