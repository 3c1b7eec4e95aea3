package com.valbedor.mobilepayment.utils;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.Reader;
import java.util.HashMap;
import java.util.Map;

// Reads a <CpPay> answer of the payment server. The tag says which answer it is:
// 1 init (Init.Rsp), 2 order (MPOrder.Rsp), 6 query (MPQuery.Rsp).
public class XMLParser {

	private int parserTag;
	private final XMLData xmlData = new XMLData();
	private final XMLData.CodeData codeData = xmlData.new CodeData();
	private XMLData.PluginLegalData pluginLegalData;
	private XMLData.UPOrderData upOrderData;
	private String orderInfo_resp;

	public void setParserTag(int parserTag) {
		this.parserTag = parserTag;
	}

	public void parser(Reader reader) throws Exception {
		XmlPullParser parser = Xml.newPullParser();
		parser.setInput(reader);
		Map<String, String> values = new HashMap<String, String>();
		String name = null;
		for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
			if (event == XmlPullParser.START_TAG) {
				name = parser.getName();
			} else if (event == XmlPullParser.TEXT && name != null) {
				values.put(name, parser.getText().trim());
			} else if (event == XmlPullParser.END_TAG) {
				name = null;
			}
		}

		codeData.setRespCode(values.get("respCode"));
		codeData.setRespDesc(values.get("respDesc"));
		if (parserTag == 1) {
			pluginLegalData = xmlData.new PluginLegalData();
			if (values.containsKey("configFile")) {
				pluginLegalData.setConfigFile(values.get("configFile"));
			}
			if (values.containsKey("configFileHash")) {
				pluginLegalData.setConfigFileHash(values.get("configFileHash"));
			}
		} else if (parserTag == 2) {
			upOrderData = xmlData.new UPOrderData();
			upOrderData.setPayMode(values.get("payMode"));
			upOrderData.setTN(values.get("tn"));
			upOrderData.setTranType(values.get("tranType"));
			upOrderData.setChannelOrderInfo(values.get("channelOrderInfo"));
		} else if (parserTag == 6) {
			orderInfo_resp = values.get("orderInfo");
		}
	}

	public XMLData.CodeData getCodeData() {
		return codeData;
	}

	public XMLData.PluginLegalData getPluginLegalData() {
		return pluginLegalData;
	}

	public XMLData.UPOrderData getUpOrderData() {
		return upOrderData;
	}

	public String getOrderInfo_resp() {
		return orderInfo_resp;
	}
}
