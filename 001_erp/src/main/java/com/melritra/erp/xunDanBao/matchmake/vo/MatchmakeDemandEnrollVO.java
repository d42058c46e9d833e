package com.melritra.erp.xunDanBao.matchmake.vo;

import com.melritra.common.vo.BaseVO;

import io.swagger.annotations.ApiModel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
@Builder
@ApiModel
public class MatchmakeDemandEnrollVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    private Integer id;

    private Integer demandId;

    private Integer userId;

    private Integer status;

    private String name;

    private String company;
}
