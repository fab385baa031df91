/*
 * Shows a member's consume records in a vertical list, with the screen title and two record lists
 * taken from the fragment's arguments. onCreate reads the arguments and onCreateView inflates the
 * layout and gives the list a linear layout manager. onActivityCreated then sets the title and
 * builds the adapter, which runs only after both the data and the list view exist.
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
import app.brivanor.ConsumeRecordAdapter;

import java.util.ArrayList;

public class BrivanorConsumeRecordFragment extends ActionBarFragment {

    public ArrayList<MemberConsumeInfo> customMemberData;
    public ArrayList<MemberConsumeInfo> otherMemberData;
    public RecyclerView recyclerView;
    public String title;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setActionBarTitle(this.title);
        // Both lists go in exactly as read from the arguments, so either can be null if its key
        // was missing. The activity is passed as the adapter's context.
        ConsumeRecordAdapter adapter = new ConsumeRecordAdapter(this.customMemberData, getActivity(),
                this.otherMemberData);
        this.recyclerView.setAdapter(adapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Callers must use these exact key strings, spelled "cosumerecord". getParcelableArrayList
        // returns null for an absent key, and a fragment created without arguments throws here.
        this.customMemberData = bundle.getParcelableArrayList("brivanor.cosumerecord.custommember.data");
        this.otherMemberData = bundle.getParcelableArrayList("brivanor.cosumerecord.othermember.data");
        this.title = bundle.getString("brivanor.cosumerecord.title");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.brivanor_cosume_record_layout, container, false);
        // The list view is only assigned here, so onActivityCreated depends on onCreateView having
        // run first.
        this.recyclerView = (RecyclerView) view.findViewById(R.id.member_custom_recyclerview);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        return view;

    }

}
