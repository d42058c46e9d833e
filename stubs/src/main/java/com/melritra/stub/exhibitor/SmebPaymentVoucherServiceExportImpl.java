// Stand-in for the exhibitor self-service system's Dubbo service, written for this project; see the README.
package com.melritra.stub.exhibitor;

import com.github.pagehelper.PageInfo;
import com.melritra.exhibitor.bean.invoice.SmebPaymentVoucher;
import com.melritra.exhibitor.export.SmebPaymentVoucherServiceExport;

import java.util.List;

/**
 * Payment vouchers that exhibitors uploaded, found by the record and the show.
 */
public class SmebPaymentVoucherServiceExportImpl implements SmebPaymentVoucherServiceExport {

    private final Store store;

    public SmebPaymentVoucherServiceExportImpl(Store store) {
        this.store = store;
    }

    @Override
    public PageInfo<SmebPaymentVoucher> findPaymentVoucherPage(SmebPaymentVoucher smebPaymentVoucher, List<String> exhibitName, Integer number, Integer year, List<Integer> exhibitorIds) {
        return Store.page(store.find(SmebPaymentVoucher.class, smebPaymentVoucher, exhibitName, number, year, exhibitorIds), smebPaymentVoucher);
    }
}
