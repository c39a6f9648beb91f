/*
 * Registration screen that collects a name, a gender and an age and forwards each input to
 * RegisterPresenter, which validates the form and calls back through the RegisterView methods.
 * Text edits and spinner selections write name and age straight into the presenter's fields and
 * then call validateForm, while click handlers delegate to the presenter's on...Clicked methods.
 * Dialogs and navigation are shown when the presenter asks for them; the loading dialog is kept in
 * a field so DismissLoadingTask can close it later. ButterKnife.bind in onCreate must run before
 * any view field is used.
 */
package com.norvimex.views.register;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.norvimex.utils.PresenterActivity;
import com.norvimex.views.dialogs.LoaderDialog;
import com.norvimex.views.register.age.AgeSpinnerAdapter;
import com.norvimex.views.register.dialogs.ConfirmTermsDialog;

import love.weezee.R;

public class RegisterActivity extends PresenterActivity
		implements RegisterView, TextWatcher, AdapterView.OnItemSelectedListener {

	@BindView(R.id.name) EditText name;
	@BindView(R.id.age) TextView ageTV;
	@BindView(R.id.femaleImage) ImageView femaleImage;
	@BindView(R.id.maleImage) ImageView maleImage;
	@BindView(R.id.buttonRegisterOkay) Button okay;
	@BindView(R.id.spinnerAge) Spinner spinnerAge;

	/**
	 * Set by showLoadingDialog and read by DismissLoadingTask; it stays null until the first show,
	 * which that task checks.
	 */
	LoaderDialog loadingDialog;

	/**
	 * Supplies this screen's presenter. Every handler below casts getPresenter() to
	 * RegisterPresenter, so this must keep returning that type.
	 */
	@Override public final MvpPresenter createPresenter() {
		return new RegisterPresenter(getApplication());
	}

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register);
		// Fills the @BindView fields and click handlers; the listener setup below dereferences
		// name and spinnerAge, so it must come after.
		ButterKnife.bind(this);
		name.addTextChangedListener(this);
		spinnerAge.setAdapter(new AgeSpinnerAdapter(this));
		spinnerAge.setOnItemSelectedListener(this);
	}

	@OnClick(R.id.age) public void age(View v) {
		((RegisterPresenter) getPresenter()).onAgeClicked();
	}

	@OnClick(R.id.male) public void male(View v) {
		((RegisterPresenter) getPresenter()).onMaleClicked();
	}

	@OnClick(R.id.female) public void female(View v) {
		((RegisterPresenter) getPresenter()).onFemaleClicked();
	}

	@OnClick(R.id.buttonRegisterOkay) public void register(View v) {
		((RegisterPresenter) getPresenter()).onRegisterClicked();
	}

	@OnClick(R.id.buttonRegisterLogIn) public void login() {
		((RegisterPresenter) getPresenter()).onLoginClicked();
	}

	@Override public final void setButtonDisabled() {
		okay.setBackground(getResources().getDrawable(R.drawable.button_pink_disable));
	}

	@Override public final void setButtonEnabled() {
		okay.setBackground(getResources().getDrawable(R.drawable.button_pink));
	}

	@Override public final void navigateTo(Class activityClass) {
		runOnUiThread (new OpenActivityTask(this, activityClass));
	}

	/**
	 * 0 tints the male image; any other value, including the initial -1, tints the female image.
	 * The other image's filter is reset with color 0 so only one stays highlighted.
	 */
	@Override public final void setGenderSelected(int gender) {
		if (gender == 0) {
			maleImage.setColorFilter(getResources().getColor(R.color.buttonPink));
			femaleImage.setColorFilter(0);
		} else {
			femaleImage.setColorFilter(getResources().getColor(R.color.buttonPink));
			maleImage.setColorFilter(0);
		}
	}

	/**
	 * Swaps the age text for the spinner and opens its dropdown at once, so one tap on the age
	 * label shows the choices.
	 */
	@Override public final void showAgeSpinner() {
		ageTV.setVisibility(View.GONE);
		spinnerAge.setVisibility(View.VISIBLE);
		spinnerAge.performClick();
	}

	@Override public final void showAgeText() {
		spinnerAge.setVisibility(View.GONE);
		ageTV.setVisibility(View.VISIBLE);
	}

	@Override public final void showInfoDialog(String message) {
		runOnUiThread(new ShowInfoDialogTask(this, message));
	}

	@Override public final void showLoadingDialog() {
		loadingDialog = new LoaderDialog();
		loadingDialog.show(getSupportFragmentManager(), LoaderDialog.TAG);
	}

	@Override public final void dismissLoadingDialog() {
		runOnUiThread(new DismissLoadingTask(this));
	}

	@Override public final void closeScreen() {
		finish();
		overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
	}

	@Override public final void showTermsDialog() {
		final ConfirmTermsDialog confirmTermsDialog = new ConfirmTermsDialog();
		confirmTermsDialog.show(getSupportFragmentManager(), ConfirmTermsDialog.TAG);
	}

	@Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		//empty block
	}

	/**
	 * Trims the text before storing it, so '  Anna ' counts as 'Anna' (four letters) in
	 * validateForm.
	 */
	@Override public void onTextChanged(CharSequence s, int start, int before, int count) {
		final RegisterPresenter presenter = (RegisterPresenter) getPresenter();
		presenter.name = s.toString().trim();
		presenter.validateForm();
	}

	@Override public void afterTextChanged(Editable s) {
		//empty block
	}

	@Override public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		final RegisterPresenter presenter = (RegisterPresenter) getPresenter();
		// Spinner position maps to age with an offset of 18: position 0 gives 18, position 7 gives
		// 25.
		presenter.age = position + 18;
		presenter.validateForm();
	}

	@Override public void onNothingSelected(AdapterView<?> parent) {
		((RegisterPresenter) getPresenter()).onAgeNothingSelected();
	}

	/**
	 * Back closes the screen with the same fade transition instead of the default one.
	 */
	@Override public void onBackPressed() {
		closeScreen();
	}
}
