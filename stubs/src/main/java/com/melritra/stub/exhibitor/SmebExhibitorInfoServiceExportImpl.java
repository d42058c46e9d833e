// Stand-in for the exhibitor self-service system's Dubbo service, written for this project; see the README.
package com.melritra.stub.exhibitor;

import com.github.pagehelper.PageInfo;
import com.melritra.exhibitor.bean.basic.ExhibitorBooth;
import com.melritra.exhibitor.bean.basic.SmebExhibitorInfo;
import com.melritra.exhibitor.bean.reservation.SmebServiceOrder;
import com.melritra.exhibitor.export.SmebExhibitorInfoServiceExport;

import java.util.List;
import java.util.Objects;

/**
 * Exhibitor accounts and their booths. The ERP hands booths over by its exhibitor id and edition
 * number; booth type 2 is raw space there, as in the ERP's booth sales.
 */
public class SmebExhibitorInfoServiceExportImpl implements SmebExhibitorInfoServiceExport {

    private final Store store;

    public SmebExhibitorInfoServiceExportImpl(Store store) {
        this.store = store;
    }

    @Override
    public SmebExhibitorInfo findById(Integer id) {
        return store.get(SmebExhibitorInfo.class, id);
    }

    @Override
    public boolean update(SmebExhibitorInfo smebExhibitorInfo) {
        return store.update(smebExhibitorInfo);
    }

    @Override
    public PageInfo<SmebExhibitorInfo> listExhibitorNoPower(SmebExhibitorInfo smebExhibitorInfo) {
        List<Integer> ids = smebExhibitorInfo.getExhibitorBaseinfoIds();
        List<SmebExhibitorInfo> rows = store.match(SmebExhibitorInfo.class, smebExhibitorInfo);
        rows.removeIf(e -> ids != null && !ids.isEmpty() && !ids.contains(e.getExhibitorBaseinfoId())
                || store.booths.stream().noneMatch(b -> Objects.equals(b.getExhibitorBaseinfoId(), e.getExhibitorBaseinfoId())
                        && Objects.equals(b.getBoothType(), 2))
                || store.all(SmebServiceOrder.class).stream().anyMatch(o -> Objects.equals(o.getExhibitorUniqueId(), e.getUniqueId())));
        return Store.page(rows, smebExhibitorInfo);
    }

    @Override
    public boolean updateExhibitorBooth(ExhibitorBooth exhibitorBooth) {
        return moveBooth(exhibitorBooth);
    }

    @Override
    public boolean updateExhibitorInfo(ExhibitorBooth exhibitorBooth) {
        return moveBooth(exhibitorBooth);
    }

    /** The exhibitor's booth oldBoothNo (a new one when it has none) takes the values given. */
    private synchronized boolean moveBooth(ExhibitorBooth change) {
        String boothNo = change.getOldBoothNo() != null ? change.getOldBoothNo() : change.getBoothNo();
        ExhibitorBooth booth = store.booths.stream().filter(b -> Objects.equals(b.getExhibitorBaseinfoId(), change.getExhibitorBaseinfoId())
                && Objects.equals(b.getNumber(), change.getNumber()) && Objects.equals(b.getBoothNo(), boothNo)).findFirst().orElse(null);
        if (booth == null) {
            booth = new ExhibitorBooth();
            booth.setExhibitorBaseinfoId(change.getExhibitorBaseinfoId());
            booth.setNumber(change.getNumber());
            store.booths.add(booth);
        }
        booth.setBoothNo(change.getBoothNo() != null ? change.getBoothNo() : booth.getBoothNo());
        booth.setBoothId(change.getBoothId() != null ? change.getBoothId() : booth.getBoothId());
        booth.setBoothArea(change.getBoothArea() != null ? change.getBoothArea() : booth.getBoothArea());
        booth.setBoothType(change.getBoothType() != null ? change.getBoothType() : booth.getBoothType());
        booth.setStatus(change.getStatus() != null ? change.getStatus() : booth.getStatus());
        return true;
    }
}
