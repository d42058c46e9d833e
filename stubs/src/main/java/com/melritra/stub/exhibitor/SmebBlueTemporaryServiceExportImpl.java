// Stand-in for the exhibitor self-service system's Dubbo service, written for this project; see the README.
package com.melritra.stub.exhibitor;

import com.github.pagehelper.PageInfo;
import com.melritra.exhibitor.bean.car.SmebBlueTemporary;
import com.melritra.exhibitor.bean.car.SmebBluecarInfo;
import com.melritra.exhibitor.export.SmebBlueTemporaryServiceExport;

import java.util.List;
import java.util.Objects;

/**
 * Temporary permits of blue-plate cars. An imported permit is matched to the registered car of
 * its licence number, which takes the permit's number and period (matchStatus 1; 0 when no car
 * has that number).
 */
public class SmebBlueTemporaryServiceExportImpl implements SmebBlueTemporaryServiceExport {

    private final Store store;

    public SmebBlueTemporaryServiceExportImpl(Store store) {
        this.store = store;
    }

    @Override
    public PageInfo<SmebBlueTemporary> yellowTemporaryPage(SmebBlueTemporary smebBlueTemporary) {
        return Store.page(store.match(SmebBlueTemporary.class, smebBlueTemporary), smebBlueTemporary);
    }

    @Override
    public boolean batchInsert(List<SmebBlueTemporary> list) {
        for (SmebBlueTemporary permit : list) {
            permit.setMatchStatus(0);
            for (SmebBluecarInfo car : store.all(SmebBluecarInfo.class)) {
                if (permit.getLicenseNo() != null && Objects.equals(car.getCarNo(), permit.getLicenseNo())) {
                    car.setTemporaryNo(permit.getTrafficNo());
                    car.setEffectiveStartTime(permit.getEffectiveStartTime());
                    car.setEffectiveEndTime(permit.getEffectiveEndTime());
                    permit.setMatchStatus(1);
                }
            }
            store.save(permit);
        }
        return true;
    }
}
