/*
 * Names the exhibitor email types for booth and advert accounts and for data review results, with
 * each constant holding a Chinese description. setValue changes that description for all callers.
 */
package com.melritra.erp.common.enums;

public class ExhibitorEmail {
	public enum email {
		//展位
		boothAccount("开通展位账号"),
		boothExhibitorNo("展位展商资料审核拒绝"),
		boothExhibitorYes("展位展商资料审核通过"),
		//广告
		advertAccount("开通广告账号"),
		advertExhibitorNo("广告展商资料审核拒绝"),
		advertExhibitorYes("广告展商资料审核通过");
		
		
		private String value;

		private email(String value) {
			this.value = value;
		}

		public String getValue() {
			return value;
		}

		public void setValue(String value) {
			this.value = value;
		}
	}
}
