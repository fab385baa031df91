/*
 * Shows a store-member form and binds the member to a shop location. onCreateView builds the form,
 * wires its date fields and keeps the save button unclickable until the scroll view reports it is
 * ready. A save click checks the input, and for Normal or VIP members also the member-right box,
 * before bindLocation posts the form. On a success code it then fetches the member data, stores it
 * with the member's full name, and closes the activity. EventBus delivers dialog events only
 * between onStart and onStop, and city or district picks are written back into the form.
 */
package com.torlanix.brivanor;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.torlanix.ContentFragmentHolderActivity;
import com.torlanix.base.views.appcompat.RetrofitActionBarFragment;
import com.torlanix.base.views.dialog.ErrorDialogFragment;
import com.torlanix.data.model.apiresponse.ReturnCode;
import com.torlanix.data.model.brivanor.VipMemberDataRoot;
import com.torlanix.data.model.brivanor.VipMemberItemCommon;
import com.torlanix.data.model.brivanor.VipMemberPostData;
import com.torlanix.event.BrivanorSettingDatePicker;
import com.torlanix.event.BrivanorSettingShowDialogEvent;
import com.torlanix.membercard.DatePickerFragment;
import com.torlanix.membercard.MonthYearPickerDialog;
import com.torlanix.brivanor.ui.BrivanorDataScrollView;
import com.torlanix.retrofit.TorlaNixApiClient;

import app.util3.CommonHelpers;
import com.torlanix.shop.s039996.R;
import app.api.ApiReturnCode;
import app.config.data.FeatureModule;
import app.config.AppConfig;
import app.main.base.config.provider.ApplicationProvider;
import app.core.common.rx.BaseObserver;
import app.member.sync.MemberHelper;
import app.brivanor.DatePickerListener;
import app.brivanor.ErrorDialogCallback;
import app.brivanor.MemberStatusType;
import app.brivanor.BrivanorEventDialog;
import app.brivanor.viewmodel.BrivaNorPreferences;
import app.prompt.CoroutineUtils;
import app.tracking.AnalyticsTracker;
import app.core.tracking.UserTracker;
import app.core.ui.MemberzoneFieldFactory;

import de.greenrobot.event.EventBus;
import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.Objects;

/**
 * Acts as the save button's click listener and as the dialog click listener passed to
 * BrivanorEventDialog, whose handler does nothing.
 */
public class BrivanorStoreMemberBindingFragment extends RetrofitActionBarFragment implements
        View.OnClickListener, DialogInterface.OnClickListener {

    /**
     * Covers the form while the binding request runs. It is also hidden once the scroll view
     * finishes its layout, so it serves as the initial loading cover too.
     */
    public FrameLayout openCardFrameLayout;
    public Button saveButton;
    public BrivanorDataScrollView scrollView;
    /**
     * Built in onCreate. isNormalOrVip and the birthday check read the member status from it, so
     * they need onCreate to have run first.
     */
    public MemberHelper memberHelper;

    /**
     * Writes year and month as "year-month" with the zero-based month shifted up by one and no
     * zero padding, so month 0 shows as 1 and month 11 as 12. The DatePicker and dayOfMonth are
     * ignored. The parameter order matches the month/year dialog's listener at its call site.
     */
    public static void setDateText(final BrivanorSettingDatePicker setView,
                                   DatePicker view, int month, int year, int dayOfMonth) {
        setView.view.setText(year + "-" + (month + 1));
    }

    /**
     * The status matches either type name case-insensitively, so "vip" and "VIP" both count.
     */
    public final boolean isNormalOrVip(){

        boolean result = memberHelper.getMemberStatus().equalsIgnoreCase(MemberStatusType.Normal.getName())
                || memberHelper.getMemberStatus().equalsIgnoreCase(MemberStatusType.Vip.getName());

        return result;
    }

    /**
     * Logs an analytics event, then posts the scroll view's data. A success code leads to fetching
     * fresh member data, and any other code shows the server message instead.
     */
    public final void bindLocation(){

        AnalyticsTracker.getInstance().sendEventParts(getString(R.string.ga_category_ui_action),
                getString(R.string.ga_action_location_member) ,
                getString(R.string.ga_label_location_member_binding_btn));

        VipMemberPostData postData = this.scrollView.getPostData();

        // subscribeWith returns the observer itself, which is cast to Disposable so it can be
        // tracked. The request goes through CommonHelpers.applyFlowableTransform before the steps
        // below.
        Disposable disposable = (Disposable) CommonHelpers.applyFlowableTransform(
                        TorlaNixApiClient.instance.apiService.bindingShopLocationVIPMember(postData))
                .flatMap(new Function<ReturnCode, Flowable<VipMemberDataRoot>>() {
                    @Override
                    public Flowable<VipMemberDataRoot> apply(ReturnCode returnCode) throws Exception {
                        // Only API0001 continues the chain. Any other code shows an error dialog
                        // and returns an empty Flowable, so onNext never runs and the activity
                        // stays open, while doFinally still hides the overlay.
                        if (returnCode.ReturnCode.equals(ApiReturnCode.API0001.toString())) {

                            return TorlaNixApiClient.getVipMemberData(AppConfig.getShopId(),
                                    AppConfig.getFeatureSetting(FeatureModule.LocationMember));

                        } else {

                            //顯示錯誤訊息
                            FragmentActivity fragmentActivity = getActivity();
                            fragmentActivity.getString(R.string.dialog_error_title);
                            String message = returnCode.Message;
                            // The dialog's button clicks go to an ErrorDialogCallback built around
                            // this fragment.
                            ErrorDialogCallback errorDialogCallback = new ErrorDialogCallback(BrivanorStoreMemberBindingFragment.this);
                            FragmentManager fragmentManager = fragmentActivity.getSupportFragmentManager();
                            ErrorDialogFragment dialogFragment = new ErrorDialogFragment();
                            dialogFragment.onClickListener = errorDialogCallback;
                            Bundle bundle = new Bundle();
                            // The title is left blank and only the server's message is shown.
                            bundle.putString("title", "");
                            bundle.putString("message", message);
                            dialogFragment.setArguments(bundle);
                            dialogFragment.show(fragmentManager, "com.torlanix.dialog.errorDialog");

                            return Flowable.empty();

                        }
                    }
                })
                .flatMap(data -> {

                    if (data != null) {
                        // The whole member data root is saved before the name is extracted, even
                        // when it carries no member info.
                        BrivaNorPreferences preferenceManager = new BrivaNorPreferences();

                        preferenceManager.saveDataRoot(data);

                        // The stored full name changes only when both the datum and its member
                        // info exist. Otherwise the previous saved name is left as it was.
                        if (null != data.getDatum() && null != data.getDatum().getVipMemberInfo()) {
                            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getContext());
                            String fullname = data.getDatum().getVipMemberInfo().getFullName();
                            SharedPreferences.Editor editor = sp.edit();

                            // A null or empty name is stored as "", which replaces any earlier
                            // name. Only a non-empty name is also handed to the user tracker, and
                            // only when a tracker exists.
                            if (null != fullname && !fullname.isEmpty()){
                                UserTracker userTracker = AnalyticsTracker.getInstance().userTracker;
                                if (userTracker != null) {
                                    userTracker.setLoginName(fullname);
                                }
                                editor.putString("com.login.member.fullname", fullname);
                            } else {
                                editor.putString("com.login.member.fullname", "");
                            }

                            editor.apply();
                        }
                    }

                    // Emits true for any data, so reaching this step always leads to the success
                    // toast.
                    return Flowable.just(true);

                })
                .doFinally(() -> openCardFrameLayout.setVisibility(View.GONE))
                .subscribeWith(new BaseObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean result) {
                        // Shows the toast and finishes the activity, then passes the same activity
                        // to CoroutineUtils.onLeaveActivity.
                        Toast.makeText(getActivity(), getString(R.string.brivanor_sync_success), Toast.LENGTH_SHORT).show();
                        getActivity().finish();
                        CoroutineUtils.onLeaveActivity(getActivity());
                    }
                });

        // Adding the subscription to the fragment's tracked disposables lets it be disposed
        // together with the fragment's other work.
        this.addDisposable(disposable);
        // The overlay is shown while the request runs. It is hidden when the request ends and by
        // onLayoutCompleted.
        this.openCardFrameLayout.setVisibility(View.VISIBLE);


    }

    /**
     * With multi-language enabled, a month/year dialog is shown and writes its text through
     * setDateText. Otherwise a full date picker gets year, month, day and the birthday flag and
     * writes straight into the field's view.
     */
    public void showDatePicker(final BrivanorSettingDatePicker v){

        if(AppConfig.INSTANCE.isMultiLanguage()){
            MonthYearPickerDialog monthYearPickerDialog = MonthYearPickerDialog.Companion.newInstance(v.year, v.month);

            monthYearPickerDialog.setDateSetListener((view, month, year, dayOfMonth) -> {
                setDateText(v, view, month, year, dayOfMonth);
            });

            // requireNonNull fails fast with an exception if the fragment is not attached to an
            // activity.
            monthYearPickerDialog.show( Objects.requireNonNull(getActivity()).getSupportFragmentManager(), "datePicker" );
        } else {
            DatePickerFragment newFragment = DatePickerFragment.newInstance(v.year, v.month, v.day, v.isBirthday);

            newFragment.dateEditText = v.view;
            newFragment.show(getFragmentManager(), "datePicker");
        }


    }


    public final void showFillOutDataError(){
        FragmentActivity fragmentActivity =  this.getActivity();
        fragmentActivity.getString(R.string.dialog_error_title);
        // Inserts the scroll view's wrong-field text into the fill-out template, so the user sees
        // which input failed.
        String message = String.format(getString(R.string.membercard_fillout_data), this.scrollView.getWrongText());
        FragmentManager fragmentManager = fragmentActivity.getSupportFragmentManager();
        ErrorDialogFragment dialogFragment = new ErrorDialogFragment();
        // No click listener is set, so dismissing this dialog triggers nothing in this fragment.
        dialogFragment.onClickListener = null;
        Bundle bundle = new Bundle();
        bundle.putString("title", "");
        bundle.putString("message", message);
        dialogFragment.setArguments(bundle);
        dialogFragment.show(fragmentManager, "com.torlanix.dialog.errorDialog");

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.setActionBarTitle(R.string.brivanor_storememberdata_title);

        // Back navigation is set up only when the host is a ContentFragmentHolderActivity; other
        // hosts keep their own handling.
        if(this.getActivity() instanceof ContentFragmentHolderActivity) {
            ((ContentFragmentHolderActivity) this.getActivity()).initBackNavigation();
        }

    }

    /**
     * Normal or VIP members need valid input and a checked member-right box. Valid input without
     * the box shows the member-right dialog, and invalid input shows the fill-out error. Other
     * members are bound whenever the input is valid.
     */
    @Override
    public void onClick(View v) {
        //check status => normal/ vip

        if (isNormalOrVip()) {
            //check input=>error
            if(this.scrollView.isInputValid()) {
                    // check member right
                if(this.scrollView.isMemberRightChecked()){

                    this.bindLocation();

                } else {
                    //error, please check member right
                    FragmentActivity fragmentActivity =  this.getActivity();
                    fragmentActivity.getString(R.string.dialog_error_title);
                    // Despite its name, this variable holds the "please check member right"
                    // message.
                    String city = this.getActivity().getString(R.string.brivanor_please_check_memberright);

                    FragmentManager fragmentManager = fragmentActivity.getSupportFragmentManager();
                    ErrorDialogFragment dialogFragment = new ErrorDialogFragment();
                    dialogFragment.onClickListener = null;
                    Bundle bundle = new Bundle();
                    bundle.putString("title", "");
                    bundle.putString("message", city);
                    dialogFragment.setArguments(bundle);
                    dialogFragment.show(fragmentManager, "com.torlanix.dialog.errorDialog");



                }

            } else {
                showFillOutDataError();
            }
        } else {

            //not a normal or VIP member
            if (this.scrollView.isInputValid()) {
                this.bindLocation();
            } else {

                showFillOutDataError();
            }

        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created from the hosting activity so the status checks used later have a helper to
        // query.
        this.memberHelper = new MemberHelper(getActivity());


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.membercard_settingcard, container, false);

        this.saveButton = (Button) root.findViewById(R.id.settingcard_save);
        // The color comes from the application context, not from this fragment's activity.
        this.saveButton.setBackgroundColor(ApplicationProvider.getInstance().getContext().getColor(R.color.btn_color_full));
        this.saveButton.setText(this.getString(R.string.ok));
        this.saveButton.setOnClickListener(this);
        // Stays unclickable until onReadyStateChanged reports true, so the form can't be submitted
        // before the scroll view is ready.
        this.saveButton.setClickable(false);

        this.scrollView = (BrivanorDataScrollView) root.findViewById(R.id.brivanor_scrollview);
        this.openCardFrameLayout = root.findViewById(R.id.opencard_framelayout);
        DatePickerListener listener= new DatePickerListener() {


            @Override
            public void onDatePicked(BrivanorSettingDatePicker v) {

                // Birthday fields need a confirmation first when the member status is non-empty
                // and not Normal, and the picker opens only after OK. An empty status, a Normal
                // member or any non-birthday field opens the picker at once.
                if(v.isBirthday) {
                    //check status

                    if(!memberHelper.getMemberStatus().isEmpty() && !memberHelper.getMemberStatus().equalsIgnoreCase(MemberStatusType.Normal.getName())) {

                        FragmentActivity fragmentActivity =  getActivity();
                        fragmentActivity.getString(R.string.dialog_error_title);
                        String title = fragmentActivity.getString(R.string.member_zone_birthday_change_title);
                        String message = fragmentActivity.getString(R.string.member_zone_birthday_change_content);
                        DialogInterface.OnClickListener okClicked = new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // v is captured from onDatePicked, so the picker that opens after
                                // confirmation edits the same field that was tapped.
                                showDatePicker(v);
                            }
                        };

                        FragmentManager fragmentManager = fragmentActivity.getSupportFragmentManager();
                        ErrorDialogFragment dialogFragment = new ErrorDialogFragment();
                        dialogFragment.onClickListener = okClicked;
                        Bundle bundle = new Bundle();
                        bundle.putString("title", title);
                        bundle.putString("message", message);
                        dialogFragment.setArguments(bundle);
                        dialogFragment.show(fragmentManager, "com.torlanix.dialog.errorDialog");

                    } else {

                        showDatePicker(v);

                    }
                } else {

                    showDatePicker(v);


                }



            }
        };

        // Every date field the factory creates reports taps to the listener above.
        MemberzoneFieldFactory fieldFactory = new MemberzoneFieldFactory.Default(getActivity());
        fieldFactory.datePickerListener = listener;

            // The fragment's compositeDisposable is shared so the scroll view's own subscriptions
            // end along with the fragment's.
            this.scrollView.setup(fieldFactory, 1, compositeDisposable);


        this.scrollView.setListener(new BrivanorDataScrollView.OnLayoutListener() {
            @Override
            public void onLayoutCompleted(LinearLayout view) {
                // Refreshes the fields on every completed layout. Member field rules apply only to
                // Normal or VIP members, and the loading overlay is hidden last.
                scrollView.refreshFields();
                if(isNormalOrVip()) {
                    scrollView.applyMemberFieldRules();
                }

                openCardFrameLayout.setVisibility(View.GONE);

            }

            @Override
            public void onLayoutCreated(LinearLayout view) {

            }

            @Override
            public void onReadyStateChanged(boolean isReady) {
                // Keeps the save button's clickability in step with the scroll view's readiness,
                // in both directions.
                if(isReady) {
                    saveButton.setClickable(true);
                } else {
                    saveButton.setClickable(false);
                }
            }
        });
        return root;
    }

    /**
     * EventBus calls this on the main thread for each BrivanorSettingShowDialogEvent, while the
     * fragment is registered. The source view is made non-focusable before the selection dialog
     * opens.
     */
    public void onEventMainThread(BrivanorSettingShowDialogEvent t) {
        t.view.setFocusable(false);
        BrivanorEventDialog brivanorEventDialog = new BrivanorEventDialog();
        brivanorEventDialog.show(this.getActivity(), t, new BrivanorEventDialog.BrivanorEventDialogListener() {
            @Override
            public void onItemSelected(VipMemberItemCommon item) {
                // City and new-city picks both fill the city, district picks fill the district,
                // and any other column name is ignored.
                if (VipMemberItemCommon.TYPE.ADDRESS_CITY.toString().equals(item.getColumnName())
                        || VipMemberItemCommon.TYPE.ADDRESS_NEW_CITY.toString().equals(item.getColumnName())) {
                    scrollView.setCity(item.getValue());
                } else if (VipMemberItemCommon.TYPE.ADDRESS_DISTRICT.toString().equals(item.getColumnName())) {
                    scrollView.setDistrict(item.getValue());
                }
            }
        }, this);
    }


    @Override
    public void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop means events arrive only while the fragment
        // is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Passed as the selection dialog's click listener. The empty body means those button clicks
     * have no extra effect here.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {

    }

}
