/*
 * Loads the employees of one shop location each time the screen resumes and lets the member choose
 * one of them as their referee. Tapping a row opens a confirmation dialog that the user cannot
 * cancel. Confirming sends the choice to the API. The reply code then decides among saving the
 * referee and closing the screen, closing without saving, or showing the server's message. The
 * list, adapter, progress bar and preference store are fields because the asynchronous callbacks
 * and dialog listeners read and replace them after the lifecycle methods have returned.
 */
package com.torlanix.settings.referee;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import com.torlanix.base.views.appcompat.RetrofitActionBarListFragment;
import com.torlanix.data.model.referee.RefereeEmployeeList;
import com.torlanix.data.model.referee.RefereeEmployeeListInfo;
import com.torlanix.data.model.referee.RefereeInsert;
import com.torlanix.retrofit.TorlaNixApiClient;

import com.torlanix.shop.s039996.R;
import app.MemberPrefs;
import app.api.ApiReturnCode;
import app.config.AppConfig;
import app.core.common.rx.BaseObserver;
import app.setting.email.NotifyPreferences;
import app.core.settings.referee.EmployeeListDialogClickListener;
import app.core.settings.referee.RefereeDialogClickListener;
import app.core.settings.referee.RefereeEmployeeAdapter;
import app.core.util.ActivityHelper;
import app.util3.CommonHelpers;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class RefereeEmployeeListFragment extends RetrofitActionBarListFragment implements AdapterView.OnItemClickListener {

    /**
     * Starts empty and is replaced only by a non-empty server list. Declining the confirmation
     * rebuilds the adapter from whatever this holds.
     */
    public ArrayList<RefereeEmployeeListInfo> employeeList = new ArrayList<>();
    /**
     * Read from the arguments in onCreate and sent with both the employee-list request and the
     * referee insert.
     */
    public int locationId;
    public ProgressBar progressBar;
    /**
     * Stays null until the first successful load. Rows only exist once it is set, so onItemClick
     * can rely on it.
     */
    public RefereeEmployeeAdapter employeeAdapter;
    /**
     * Holds the most recent insert reply and is overwritten on every confirm.
     */
    public RefereeInsert refereeInsert;

    /**
     * Created in onCreateView because it needs a context. It supplies the refer-login flag and
     * receives the chosen store and name.
     */
    public NotifyPreferences refereeInfoStore;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registered here rather than in onCreate because getListView needs the view created in
        // onCreateView.
        getListView().setOnItemClickListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = this.getArguments();

        // getArguments must be non-null or this throws a NullPointerException. A missing key makes
        // getInt return 0.
        this.locationId = bundle.getInt("com.torlanix.location.id");
        String locationName = bundle.getString("com.torlanix.location.name");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.referee_specify, container, false);

        refereeInfoStore = new NotifyPreferences(getContext());

        // Must be set before onResume, which shows this bar immediately.
        progressBar = view.findViewById(R.id.progressbar);
        setActionBarTitle(R.string.actionbar_title_specify_referee);

        return view;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

        // The position indexes the adapter's own employees list, which is the list currently
        // shown.
        final int employeeId = employeeAdapter.employees.get(position).Id;
        final String employeeName = employeeAdapter.employees.get(position).FullName;

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getString(R.string.referee_notice_dialog_title));

        // The name is followed by two line breaks. For "Ann" the span covers "Ann" plus both
        // breaks, sizing that whole block at 20 in dip units while the notice keeps the default
        // size.
        SpannableString msgTitle = new SpannableString(employeeName + getString(R.string.nextline) + getString(R.string.nextline));
        int fontSizeSp = 20;
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(fontSizeSp, true);
        msgTitle.setSpan(absoluteSizeSpan, 0, msgTitle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        String noticeStr = getString(R.string.referee_notice_dialog_content_test);
        SpannableString msgNotice = new SpannableString(noticeStr);
        // TextUtils.concat keeps each part's spans, so only the name block is enlarged.
        builder.setMessage(TextUtils.concat(msgTitle, msgNotice));

        builder.setPositiveButton(R.string.ok,    new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

                // The guid and shop id are read when OK is pressed, not when the dialog opens.
                String guid = new MemberPrefs().getGuid();
                int appId = AppConfig.instance.getShopId();
                RetrofitActionBarListFragment fragment = RefereeEmployeeListFragment.this;
                // The request sends the member guid, the shop id, the location from the
                // arguments, the chosen employee and the current refer-login flag.
                Disposable disposable = TorlaNixApiClient.insertReferee(guid, appId, locationId, employeeId, refereeInfoStore.isReferLoginEnabled()).subscribeWith(new BaseObserver<RefereeInsert>() {
                    @Override
                    public void onNext(RefereeInsert insert) {

                        progressBar.setVisibility(View.GONE);
                        refereeInsert = insert;

                        // A null reply leaves the screen open with nothing stored.
                        if (refereeInsert == null) {
                            return;
                        } else {
                            // On success the location name is always stored. The referee name is
                            // written only when the server sends one, so an earlier stored name is
                            // not replaced with null.
                            if (ApiReturnCode.API0001.name().equals(refereeInsert.getReturnCode())) {
                                refereeInfoStore.setReferStore(refereeInsert.getDatum().LocationName);
                                if (refereeInsert.getDatum().Name != null){
                                    refereeInfoStore.setReferName(refereeInsert.getDatum().Name);
                                }
                                // The activity is finished first, then afterFinish runs against
                                // it.
                                getActivity().finish();
                                ActivityHelper.afterFinish(getActivity());

                            } else if (ApiReturnCode.API2001.name().equals(refereeInsert.getReturnCode())) {
                                // RefereeDialogClickListener handles the OK press on this message.
                                showMessageDialog(RefereeEmployeeListFragment.this, refereeInsert.getMessage());

                            } else if (ApiReturnCode.API2002.name().equals(refereeInsert.getReturnCode())) {
                                // This code closes the screen like success, but stores nothing.
                                getActivity().finish();
                                ActivityHelper.afterFinish(getActivity());

                            } else {
                                showMessageDialog(RefereeEmployeeListFragment.this, refereeInsert.getMessage());
                            }
                        }

                    }
                });
                // Adding the subscription to the fragment's holder ties its disposal to the
                // fragment rather than to this dialog listener.
                fragment.disposableHolder.compositeDisposable.add(disposable);
            }
        });

        builder.setNegativeButton(R.string.referee_notice_dialog_reduce, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Declining rebuilds the adapter from the current list, so the list on screen
                // matches employeeList again.
                employeeAdapter = new RefereeEmployeeAdapter(getActivity(), employeeList);
                setListAdapter(employeeAdapter);
            }
        });

        // The user must press one of the two buttons.
        builder.setCancelable(false);
        builder.show();
    }

    /**
     * Static and given the fragment explicitly so the insert callback can call it. The fragment is
     * also handed to the OK listener.
     */
    public static void showMessageDialog(RefereeEmployeeListFragment fragment, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
        builder.setTitle(R.string.referee_dialog_title);
        builder.setMessage(message);
        builder.setPositiveButton(R.string.ok, new RefereeDialogClickListener(fragment));
        builder.setCancelable(false);
        builder.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so returning to this screen shows the progress bar and fetches the
        // list again.
        progressBar.setVisibility(View.VISIBLE);

        int appId = AppConfig.instance.getShopId();
        Flowable<RefereeEmployeeList> flowable = TorlaNixApiClient.instance.service.getLocationEmployeeList(appId, locationId);
        this.addDisposable(CommonHelpers.applyFlowableTransform(flowable).subscribeWith(new BaseObserver<RefereeEmployeeList>() {
            @Override
            public void onNext(RefereeEmployeeList employeeListInfo) {
                progressBar.setVisibility(View.GONE);

                // A success reply with an empty list hides the progress bar but leaves any
                // previously shown list and adapter in place.
                if (ApiReturnCode.API0001.name().equals(employeeListInfo.getReturnCode())) {

                    if (employeeListInfo.getDatum().EmployeeList.size() > 0) {
                        employeeList = employeeListInfo.getDatum().EmployeeList;
                        employeeAdapter = new RefereeEmployeeAdapter(getActivity(), employeeList);
                        setListAdapter(employeeAdapter);
                    }

                } else {
                    // Any other reply code shows the server message. Pressing OK hands the
                    // fragment to EmployeeListDialogClickListener.
                    String message = employeeListInfo.getMessage();
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setMessage(message);
                    builder.setPositiveButton(R.string.ok, new EmployeeListDialogClickListener(RefereeEmployeeListFragment.this));
                    builder.setCancelable(false);
                    builder.show();
                }
            }
        }));
    }
}
