/*
 * Shows which banks accept a pay type, either as a credit card installment or as a limited list of
 * banks. onCreate reads the DisplayPayType from the arguments, and onCreateView picks the action
 * bar title, title icon and bank text from it. onActivityCreated turns on back navigation only
 * when the host is a ContentFragmentHolderActivity.
 */
package com.torlanix.installment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.torlanix.ContentFragmentHolderActivity;
import com.torlanix.base.views.appcompat.ActionBarFragment;
import com.torlanix.data.model.shoppingcart.v4.DisplayPayType;

import com.torlanix.shop.s039996.R;
import base.util.text.format.ErrorReporter;

public class BankListFragment extends ActionBarFragment {
    public DisplayPayType payType;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getActivity() instanceof ContentFragmentHolderActivity) {
            ((ContentFragmentHolderActivity) getActivity()).initBackNavigation();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreateView dereferences payType without a check, so this argument must be present.
        payType = getArguments().getParcelable("com.extra.shopinstallmentlist");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.banklist_layout, container, false);
        TextView tvTitle = v.findViewById(R.id.tv_bank_list_title);
        TextView tvBankList = v.findViewById(R.id.tv_bank_list);
        // The installment type takes priority. When it is set, limited banks are ignored even if
        // non-empty. The staging icon marks installments with interest and the zero-percent icon
        // those without.
        if (this.payType.getInstallmentType() != null) {
            this.setActionBarTitleRes(R.string.installment_creditcard_installment);
            if (this.payType.getInstallmentType().isHasInterest()) {
                tvTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_delivery_staging, 0, 0, 0);
            } else {
                tvTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_delivery_zeropercent, 0, 0, 0);
            }
            final String tvTitleFormat = getString(R.string.installment_total_bank_count_with_interest);
            // The format is filled with the installment definition first and the interest display
            // name second.
            tvTitle.setText(String.format(tvTitleFormat, this.payType.getInstallmentType().getInstallmentDef(),
                    this.payType.getInstallmentType().getInterestDisplayName()));
            String bankList = ErrorReporter.formatBankList(this.payType.getInstallmentType().getBankList());
            tvBankList.setText(bankList);
        } else if (this.payType.getLimitedBanks() != null && !this.payType.getLimitedBanks().isEmpty()) {
            setActionBarTitleRes(R.string.delivery_cathay_pay);
            tvTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_delivery_staging, 0, 0, 0);
            tvTitle.setText(R.string.credit_card_available_banks);
            // The limited banks go through the same formatter as the installment bank list.
            tvBankList.setText(ErrorReporter.formatBankList(this.payType.getLimitedBanks()));
        }
        return v;
    }
}
