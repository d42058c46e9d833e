// Stand-in for the exhibitor self-service system's Dubbo interface/bean, written for this project; see the README.
package com.melritra.exhibitor.export;

import com.github.pagehelper.PageInfo;
import com.melritra.exhibitor.bean.invoice.SmebPaymentVoucher;

import java.util.List;

/**
 * Payment vouchers of exhibitors.
 */
public interface SmebPaymentVoucherServiceExport {

    /**
     * Page (smebPaymentVoucher's pageNum and pageSize) of the records matching
     * smebPaymentVoucher in the shows that exhibitName, number and year pick; a non-empty
     * exhibitorIds keeps only those ERP exhibitors.
     */
    PageInfo<SmebPaymentVoucher> findPaymentVoucherPage(SmebPaymentVoucher smebPaymentVoucher, List<String> exhibitName, Integer number, Integer year, List<Integer> exhibitorIds);
}
