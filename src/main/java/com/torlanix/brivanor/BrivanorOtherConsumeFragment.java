/*
 * Lists other consume entries in a vertical RecyclerView, reusing the consume-record layout and
 * its list id. onCreate reads the list from the arguments and onCreateView sets up the view with a
 * linear layout manager. onActivityCreated sets the fixed page title and attaches an adapter over
 * that list.
 */
package com.torlanix.brivanor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torlanix.base.views.appcompat.ActionBarFragment;
import com.torlanix.brivanor.models.MemberConsumeInfo;

import com.torlanix.shop.s039996.R;
import app.brivanor.OtherConsumeAdapter;

import java.util.List;

public class BrivanorOtherConsumeFragment extends ActionBarFragment {

    public List<MemberConsumeInfo> consumeInfos;
    public RecyclerView recyclerView;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.setActionBarTitleRes(R.string.brivanor_consume_point_pagetitle);
        // This happens here because the RecyclerView is only assigned in onCreateView, which runs
        // before onActivityCreated.
        OtherConsumeAdapter adapter = new OtherConsumeAdapter(this.consumeInfos);
        this.recyclerView.setAdapter(adapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = this.getArguments();
        // The list is read as a Serializable rather than a parcelable list, so the caller must
        // store it with putSerializable under this key. The cast is unchecked, so elements of
        // another type would only fail later, when the adapter reads them.
        this.consumeInfos = (List<MemberConsumeInfo>) bundle.getSerializable("brivanor.other.comsume.data");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.brivanor_cosume_record_layout, container, false);
        this.recyclerView = (RecyclerView) view.findViewById(R.id.member_custom_recyclerview);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        return view;

    }
}
