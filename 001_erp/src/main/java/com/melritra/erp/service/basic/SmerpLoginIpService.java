package com.melritra.erp.service.basic;

import com.github.pagehelper.PageInfo;
import com.melritra.erp.bean.ip.SmerpLoginIp;

/**
 * @desc   ip白名单服务接口
 **/
public interface SmerpLoginIpService {

    /**
     * 新增白名单ip
     * @param smerpLoginIp
     * @return
     */
    Boolean create(SmerpLoginIp smerpLoginIp);

    /**
     * 修改白名单ip
     * @param smerpLoginIp
     * @return
     */
    Boolean update(SmerpLoginIp smerpLoginIp);

    /**
     * 删除白名单ip
     * @param id
     * @return
     */
    Boolean delete(Integer id);

    /**
     * 条件分页查询白名单ip
     * @param smerpLoginIp
     * @return
     */
    PageInfo<SmerpLoginIp> selectPageByPageParam(SmerpLoginIp smerpLoginIp);

}
