package com.valbedor.mobilepayment.global;

import java.io.Serializable;

// The plug-in's result, handed back to the caller as the "resultInfo" extra.
public class ResultInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private String respCode;
	private String respMsg;
	private String orderInfo;

	public ResultInfo(String respCode, String respMsg, String orderInfo) {
		this.respCode = respCode;
		this.respMsg = respMsg;
		this.orderInfo = orderInfo;
	}

	public String getRespCode() {
		return respCode;
	}

	public String getRespMsg() {
		return respMsg;
	}

	public String getOrderInfo() {
		return orderInfo;
	}
}
