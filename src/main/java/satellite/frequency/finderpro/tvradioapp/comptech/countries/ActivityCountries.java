/*
 * Shows all countries and opens a bottom sheet for the tapped one. onCreate sets up the list,
 * turns on the loading indicator, and passes the view model's countries LiveData to a
 * ContinuationHandler given the binding, the adapter and this activity. onCountrySelected builds a
 * new sheet on every tap, and its two rows start CountryItemClickListener with the country's name
 * and id.
 */
package satellite.frequency.finderpro.tvradioapp.comptech.countries;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import adapters.CountriesAdapter;

import app.handlers.ActionClickListener;
import app.handlers.CountriesViewModel;
import app.handlers.CountryItemClickListener;
import app.transport.runtime.ContinuationHandler;

import base.AppBaseActivity;

import refs.ObjectRef;

import scheduling.CountriesBinding;

import satellite.frequency.finderpro.tvradioapp.comptech.R;

/**
 * The countries list. A tap on a country opens a sheet that leads to its satellites or its
 * channels.
 */
public class ActivityCountries extends AppBaseActivity implements CountriesAdapter.OnCountrySelectedListener {
    public CountriesBinding binding;
    public CountriesAdapter adapter;
    public BottomSheetDialog countryDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CountriesBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        binding.backButton.setOnClickListener(new ActionClickListener(this));
        adapter = new CountriesAdapter(this);
        // Orientation 1 is vertical, and the list is not reversed.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, 1, false));
        binding.recyclerView.setAdapter(adapter);
        // The indicator shows while the list loads; the list loads once, so pulling is off.
        binding.swipeRefresh.setEnabled(false);
        binding.swipeRefresh.setRefreshing(true);
        CountriesViewModel viewModel = new ViewModelProvider(this).get(CountriesViewModel.class);
        viewModel.countries.observe(this, new ContinuationHandler(binding, adapter, this));
    }

    @Override
    public void onCountrySelected(CountriesAdapter.Country country) {
        // Both actions get the same ref, so each can dismiss the sheet it was opened from.
        ObjectRef sheet = new ObjectRef();
        // A new dialog is built on every tap, and the field keeps only the latest one.
        countryDialog = new BottomSheetDialog(this);
        sheet.value = countryDialog;
        // The view is inflated with no parent because the dialog becomes its container in
        // setContentView.
        View view = getLayoutInflater().inflate(R.layout.bs_country, null, false);
        ((TextView) view.findViewById(R.id.countryName)).setText(country.name);
        // The last argument picks the row's action, 0 for satellites and 1 for channels; both rows
        // get the country's name and id.
        view.findViewById(R.id.countrySatellites).setOnClickListener(new CountryItemClickListener(sheet, this, country.name, country.id, 0));
        view.findViewById(R.id.countryChannels).setOnClickListener(new CountryItemClickListener(sheet, this, country.name, country.id, 1));
        countryDialog.setContentView(view);
        countryDialog.show();
    }
}
