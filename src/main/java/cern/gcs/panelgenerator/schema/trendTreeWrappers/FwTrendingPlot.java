package cern.gcs.panelgenerator.schema.trendTreeWrappers;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for FwTrendingPlot complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FwTrendingPlot", propOrder = {
	"dpname",
	"plotconfiguration",
	"devicenavigation"
})
public class FwTrendingPlot {

	// Required elements are expected by the schema, but unmarshalling does not enforce it, so this
	// may still be null after reading.
	@XmlElement(required = true)
	protected String dpname;
	@XmlElement(required = true)
	protected Plotconfiguration plotconfiguration;
	@XmlElement(required = true)
	protected Devicenavigation devicenavigation;

	/**
	 * Gets the value of the dpname property.
	 *
	 * @return possible object is {@link String }
	 */
	public String getDpname() {
		return dpname;
	}

	/**
	 * Sets the value of the dpname property.
	 *
	 * @param value allowed object is {@link String }
	 */
	public void setDpname(String value) {
		this.dpname = value;
	}

	/**
	 * Gets the value of the plotconfiguration property.
	 *
	 * @return possible object is {@link Plotconfiguration }
	 */
	public Plotconfiguration getPlotconfiguration() {
		return plotconfiguration;
	}

	/**
	 * Sets the value of the plotconfiguration property.
	 *
	 * @param value allowed object is {@link Plotconfiguration }
	 */
	public void setPlotconfiguration(Plotconfiguration value) {
		this.plotconfiguration = value;
	}

	/**
	 * Gets the value of the devicenavigation property.
	 *
	 * @return possible object is {@link Devicenavigation }
	 */
	public Devicenavigation getDevicenavigation() {
		return devicenavigation;
	}

	/**
	 * Sets the value of the devicenavigation property.
	 *
	 * @param value allowed object is {@link Devicenavigation }
	 */
	public void setDevicenavigation(Devicenavigation value) {
		this.devicenavigation = value;
	}


	/**
	 * <p>Java class for anonymous complex type.
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = {
		"link1",
		"link2",
		"link3",
		"link4",
		"link5",
		"link6",
		"link7",
		"link8",
		"link9",
		"link10"
	})
	public static class Devicenavigation {

		// All ten links are required and always appear in this fixed order; there is no list, so
		// adding an eleventh means a new field, accessors and a propOrder entry.
		@XmlElement(required = true)
		protected String link1;
		@XmlElement(required = true)
		protected String link2;
		@XmlElement(required = true)
		protected String link3;
		@XmlElement(required = true)
		protected String link4;
		@XmlElement(required = true)
		protected String link5;
		@XmlElement(required = true)
		protected String link6;
		@XmlElement(required = true)
		protected String link7;
		@XmlElement(required = true)
		protected String link8;
		@XmlElement(required = true)
		protected String link9;
		@XmlElement(required = true)
		protected String link10;

		/**
		 * Gets the value of the link1 property.
		 *
		 * @return possible object is {@link String }
		 */
		public String getLink1() {
			return link1;
		}

		/**
		 * Sets the value of the link1 property.
		 *
		 * @param value allowed object is {@link String }
		 */
		public void setLink1(String value) {
			this.link1 = value;
		}

		/**
		 * Gets the value of the link2 property.
		 *
		 * @return possible object is {@link String }
		 */
		public String getLink2() {
			return link2;
		}

		/**
		 * Sets the value of the link2 property.
		 *
		 * @param value allowed object is {@link String }
		 */
		public void setLink2(String value) {
			this.link2 = value;
		}

		/**
		 * Gets the value of the link3 property.
		 *
		 * @return possible object is {@link String }
		 */
		public String getLink3() {
			return link3;
		}

		/**
		 * Sets the value of the link3 property.
		 *
		 * @param value allowed object is {@link String }
		 */
		public void setLink3(String value) {
			this.link3 = value;
		}

		/**
		 * Gets the value of the link4 property.
		 *
		 * @return possible object is {@link String }
		 */
		public String getLink4() {
			return link4;
		}

		/**
		 * Sets the value of the link4 property.
		 *
		 * @param value allowed object is {@link String }
		 */
		public void setLink4(String value) {
			this.link4 = value;
		}

		/**
		 * Gets the value of the link5 property.
		 *
		 * @return possible object is {@link String }
		 */
		public String getLink5() {
			return link5;
		}

		/**
		 * Sets the value of the link5 property.
		 *
		 * @param value allowed object is {@link String }
		 */
		public void setLink5(String value) {
			this.link5 = value;
		}

		/**
		 * Gets the value of the link6 property.
		 *
		 * @return possible object is {@link String }
		 */
		public String getLink6() {
			return link6;
		}

		/**
		 * Sets the value of the link6 property.
		 *
		 * @param value allowed object is {@link String }
		 */
		public void setLink6(String value) {
			this.link6 = value;
		}

		/**
		 * Gets the value of the link7 property.
		 *
		 * @return possible object is {@link String }
		 */
		public String getLink7() {
			return link7;
		}

		/**
		 * Sets the value of the link7 property.
		 *
		 * @param value allowed object is {@link String }
		 */
		public void setLink7(String value) {
			this.link7 = value;
		}

		/**
		 * Gets the value of the link8 property.
		 *
		 * @return possible object is {@link String }
		 */
		public String getLink8() {
			return link8;
		}

		/**
		 * Sets the value of the link8 property.
		 *
		 * @param value allowed object is {@link String }
		 */
		public void setLink8(String value) {
			this.link8 = value;
		}

		/**
		 * Gets the value of the link9 property.
		 *
		 * @return possible object is {@link String }
		 */
		public String getLink9() {
			return link9;
		}

		/**
		 * Sets the value of the link9 property.
		 *
		 * @param value allowed object is {@link String }
		 */
		public void setLink9(String value) {
			this.link9 = value;
		}

		/**
		 * Gets the value of the link10 property.
		 *
		 * @return possible object is {@link String }
		 */
		public String getLink10() {
			return link10;
		}

		/**
		 * Sets the value of the link10 property.
		 *
		 * @param value allowed object is {@link String }
		 */
		public void setLink10(String value) {
			this.link10 = value;
		}

	}


	/**
	 * <p>Java class for anonymous complex type.
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = {
		"model",
		"plotTitle",
		"legend",
		"plotBackColor",
		"plotForeColor",
		"xDpes",
		"dpes",
		"xLegendTexts",
		"legendTexts",
		"colors",
		"xAxii",
		"axii",
		"isTemplate",
		"curvesHidden",
		"xRangeMin",
		"xRangeMax",
		"yRangeMin",
		"yRangeMax",
		"plotType",
		"timeRange",
		"templateName",
		"isLogarithmic",
		"grid",
		"curveTypes",
		"markerType",
		"controlBar",
		"axiiPos",
		"axiiLink",
		"defaultFont",
		"curveStyle",
		"xAxiiFormat",
		"yAxiiFormat",
		"legendValuesFormat",
		"legendDateFormat",
		"legendDateOn",
		"alarmLimitsVisible"
	})
	public static class Plotconfiguration {

		// Every element marked required is written even when null by the schema's rules; the
		// binding itself does not reject a null field on unmarshal, so getters can still return
		// null.
		@XmlElement(required = true)
		protected String model;
		@XmlElement(required = true)
		protected String plotTitle;
		@XmlElement(required = true)
		protected String legend;
		@XmlElement(required = true)
		protected String plotBackColor;
		@XmlElement(required = true)
		protected String plotForeColor;
		// Each list-valued setting is wrapped in its own one-field class, which gives the XML an
		// outer element holding the repeated items.
		@XmlElement(required = true)
		protected XDpes xDpes;
		@XmlElement(required = true)
		protected Dpes dpes;
		@XmlElement(required = true)
		protected XLegendTexts xLegendTexts;
		@XmlElement(required = true)
		protected LegendTexts legendTexts;
		@XmlElement(required = true)
		protected Colors colors;
		@XmlElement(required = true)
		protected XAxii xAxii;
		@XmlElement(required = true)
		protected Axii axii;
		@XmlElement(required = true)
		protected String isTemplate;
		@XmlElement(required = true)
		protected CurvesHidden curvesHidden;
		@XmlElement(required = true)
		protected XRangeMin xRangeMin;
		@XmlElement(required = true)
		protected XRangeMax xRangeMax;
		@XmlElement(required = true)
		protected YRangeMin yRangeMin;
		@XmlElement(required = true)
		protected YRangeMax yRangeMax;
		// Primitive without required: if the element is absent the field stays 0, which cannot be
		// told apart from an explicit 0.
		protected byte plotType;
		// Primitive int, so an absent element reads as 0 and is still written out as 0 on
		// marshalling.
		protected int timeRange;
		@XmlElement(required = true)
		protected String templateName;
		@XmlElement(required = true)
		protected String isLogarithmic;
		@XmlElement(required = true)
		protected String grid;
		@XmlElement(required = true)
		protected CurveTypes curveTypes;
		// Primitive byte; absent means 0 and values must fit in -128..127.
		protected byte markerType;
		// Primitive byte; absent means 0 and values must fit in -128..127.
		protected byte controlBar;
		@XmlElement(required = true)
		protected AxiiPos axiiPos;
		@XmlElement(required = true)
		protected AxiiLink axiiLink;
		@XmlElement(required = true)
		protected String defaultFont;
		@XmlElement(required = true)
		protected String curveStyle;
		@XmlElement(required = true)
		protected XAxiiFormat xAxiiFormat;
		@XmlElement(required = true)
		protected YAxiiFormat yAxiiFormat;
		@XmlElement(required = true)
		protected LegendValuesFormat legendValuesFormat;
		@XmlElement(required = true)
		protected String legendDateFormat;
		@XmlElement(required = true)
		protected String legendDateOn;
		@XmlElement(required = true)
		protected AlarmLimitsVisible alarmLimitsVisible;

		/**
		 * Gets the value of the model property.
		 *
		 * @return possible object is {@link String }
		 */
		public String getModel() {
			return model;
		}

		/**
		 * Sets the value of the model property.
		 *
		 * @param value allowed object is {@link String }
		 */
		public void setModel(String value) {
			this.model = value;
		}

		/**
		 * Gets the value of the plotTitle property.
		 *
		 * @return possible object is {@link String }
		 */
		public String getPlotTitle() {
			return plotTitle;
		}

		/**
		 * Sets the value of the plotTitle property.
		 *
		 * @param value allowed object is {@link String }
		 */
		public void setPlotTitle(String value) {
			this.plotTitle = value;
		}

		/**
		 * Gets the value of the legend property.
		 *
		 * @return possible object is {@link String }
		 */
		public String getLegend() {
			return legend;
		}

		/**
		 * Sets the value of the legend property.
		 *
		 * @param value allowed object is {@link String }
		 */
		public void setLegend(String value) {
			this.legend = value;
		}

		/**
		 * Gets the value of the plotBackColor property.
		 *
		 * @return possible object is {@link String }
		 */
		public String getPlotBackColor() {
			return plotBackColor;
		}

		/**
		 * Sets the value of the plotBackColor property.
		 *
		 * @param value allowed object is {@link String }
		 */
		public void setPlotBackColor(String value) {
			this.plotBackColor = value;
		}

		/**
		 * Gets the value of the plotForeColor property.
		 *
		 * @return possible object is {@link String }
		 */
		public String getPlotForeColor() {
			return plotForeColor;
		}

		/**
		 * Sets the value of the plotForeColor property.
		 *
		 * @param value allowed object is {@link String }
		 */
		public void setPlotForeColor(String value) {
			this.plotForeColor = value;
		}

		/**
		 * Gets the value of the xDpes property.
		 *
		 * @return possible object is {@link XDpes }
		 */
		public XDpes getXDpes() {
			return xDpes;
		}

		/**
		 * Sets the value of the xDpes property.
		 *
		 * @param value allowed object is {@link XDpes }
		 */
		public void setXDpes(XDpes value) {
			this.xDpes = value;
		}

		/**
		 * Gets the value of the dpes property.
		 *
		 * @return possible object is {@link Dpes }
		 */
		public Dpes getDpes() {
			return dpes;
		}

		/**
		 * Sets the value of the dpes property.
		 *
		 * @param value allowed object is {@link Dpes }
		 */
		public void setDpes(Dpes value) {
			this.dpes = value;
		}

		/**
		 * Gets the value of the xLegendTexts property.
		 *
		 * @return possible object is {@link XLegendTexts }
		 */
		public XLegendTexts getXLegendTexts() {
			return xLegendTexts;
		}

		/**
		 * Sets the value of the xLegendTexts property.
		 *
		 * @param value allowed object is {@link XLegendTexts }
		 */
		public void setXLegendTexts(XLegendTexts value) {
			this.xLegendTexts = value;
		}

		/**
		 * Gets the value of the legendTexts property.
		 *
		 * @return possible object is {@link LegendTexts }
		 */
		public LegendTexts getLegendTexts() {
			return legendTexts;
		}

		/**
		 * Sets the value of the legendTexts property.
		 *
		 * @param value allowed object is {@link LegendTexts }
		 */
		public void setLegendTexts(LegendTexts value) {
			this.legendTexts = value;
		}

		/**
		 * Gets the value of the colors property.
		 *
		 * @return possible object is {@link Colors }
		 */
		public Colors getColors() {
			return colors;
		}

		/**
		 * Sets the value of the colors property.
		 *
		 * @param value allowed object is {@link Colors }
		 */
		public void setColors(Colors value) {
			this.colors = value;
		}

		/**
		 * Gets the value of the xAxii property.
		 *
		 * @return possible object is {@link XAxii }
		 */
		public XAxii getXAxii() {
			return xAxii;
		}

		/**
		 * Sets the value of the xAxii property.
		 *
		 * @param value allowed object is {@link XAxii }
		 */
		public void setXAxii(XAxii value) {
			this.xAxii = value;
		}

		/**
		 * Gets the value of the axii property.
		 *
		 * @return possible object is {@link Axii }
		 */
		public Axii getAxii() {
			return axii;
		}

		/**
		 * Sets the value of the axii property.
		 *
		 * @param value allowed object is {@link Axii }
		 */
		public void setAxii(Axii value) {
			this.axii = value;
		}

		/**
		 * Gets the value of the isTemplate property.
		 *
		 * @return possible object is {@link String }
		 */
		public String getIsTemplate() {
			return isTemplate;
		}

		/**
		 * Sets the value of the isTemplate property.
		 *
		 * @param value allowed object is {@link String }
		 */
		public void setIsTemplate(String value) {
			this.isTemplate = value;
		}

		/**
		 * Gets the value of the curvesHidden property.
		 *
		 * @return possible object is {@link CurvesHidden }
		 */
		public CurvesHidden getCurvesHidden() {
			return curvesHidden;
		}

		/**
		 * Sets the value of the curvesHidden property.
		 *
		 * @param value allowed object is {@link CurvesHidden }
		 */
		public void setCurvesHidden(CurvesHidden value) {
			this.curvesHidden = value;
		}

		/**
		 * Gets the value of the xRangeMin property.
		 *
		 * @return possible object is {@link XRangeMin }
		 */
		public XRangeMin getXRangeMin() {
			return xRangeMin;
		}

		/**
		 * Sets the value of the xRangeMin property.
		 *
		 * @param value allowed object is {@link XRangeMin }
		 */
		public void setXRangeMin(XRangeMin value) {
			this.xRangeMin = value;
		}

		/**
		 * Gets the value of the xRangeMax property.
		 *
		 * @return possible object is {@link XRangeMax }
		 */
		public XRangeMax getXRangeMax() {
			return xRangeMax;
		}

		/**
		 * Sets the value of the xRangeMax property.
		 *
		 * @param value allowed object is {@link XRangeMax }
		 */
		public void setXRangeMax(XRangeMax value) {
			this.xRangeMax = value;
		}

		/**
		 * Gets the value of the yRangeMin property.
		 *
		 * @return possible object is {@link YRangeMin }
		 */
		public YRangeMin getYRangeMin() {
			return yRangeMin;
		}

		/**
		 * Sets the value of the yRangeMin property.
		 *
		 * @param value allowed object is {@link YRangeMin }
		 */
		public void setYRangeMin(YRangeMin value) {
			this.yRangeMin = value;
		}

		/**
		 * Gets the value of the yRangeMax property.
		 *
		 * @return possible object is {@link YRangeMax }
		 */
		public YRangeMax getYRangeMax() {
			return yRangeMax;
		}

		/**
		 * Sets the value of the yRangeMax property.
		 *
		 * @param value allowed object is {@link YRangeMax }
		 */
		public void setYRangeMax(YRangeMax value) {
			this.yRangeMax = value;
		}

		/**
		 * Gets the value of the plotType property.
		 */
		public byte getPlotType() {
			return plotType;
		}

		/**
		 * Sets the value of the plotType property.
		 */
		public void setPlotType(byte value) {
			this.plotType = value;
		}

		/**
		 * Gets the value of the timeRange property.
		 */
		public int getTimeRange() {
			return timeRange;
		}

		/**
		 * Sets the value of the timeRange property.
		 */
		public void setTimeRange(int value) {
			this.timeRange = value;
		}

		/**
		 * Gets the value of the templateName property.
		 *
		 * @return possible object is {@link String }
		 */
		public String getTemplateName() {
			return templateName;
		}

		/**
		 * Sets the value of the templateName property.
		 *
		 * @param value allowed object is {@link String }
		 */
		public void setTemplateName(String value) {
			this.templateName = value;
		}

		/**
		 * Gets the value of the isLogarithmic property.
		 *
		 * @return possible object is {@link String }
		 */
		public String getIsLogarithmic() {
			return isLogarithmic;
		}

		/**
		 * Sets the value of the isLogarithmic property.
		 *
		 * @param value allowed object is {@link String }
		 */
		public void setIsLogarithmic(String value) {
			this.isLogarithmic = value;
		}

		/**
		 * Gets the value of the grid property.
		 *
		 * @return possible object is {@link String }
		 */
		public String getGrid() {
			return grid;
		}

		/**
		 * Sets the value of the grid property.
		 *
		 * @param value allowed object is {@link String }
		 */
		public void setGrid(String value) {
			this.grid = value;
		}

		/**
		 * Gets the value of the curveTypes property.
		 *
		 * @return possible object is {@link CurveTypes }
		 */
		public CurveTypes getCurveTypes() {
			return curveTypes;
		}

		/**
		 * Sets the value of the curveTypes property.
		 *
		 * @param value allowed object is {@link CurveTypes }
		 */
		public void setCurveTypes(CurveTypes value) {
			this.curveTypes = value;
		}

		/**
		 * Gets the value of the markerType property.
		 */
		public byte getMarkerType() {
			return markerType;
		}

		/**
		 * Sets the value of the markerType property.
		 */
		public void setMarkerType(byte value) {
			this.markerType = value;
		}

		/**
		 * Gets the value of the controlBar property.
		 */
		public byte getControlBar() {
			return controlBar;
		}

		/**
		 * Sets the value of the controlBar property.
		 */
		public void setControlBar(byte value) {
			this.controlBar = value;
		}

		/**
		 * Gets the value of the axiiPos property.
		 *
		 * @return possible object is {@link AxiiPos }
		 */
		public AxiiPos getAxiiPos() {
			return axiiPos;
		}

		/**
		 * Sets the value of the axiiPos property.
		 *
		 * @param value allowed object is {@link AxiiPos }
		 */
		public void setAxiiPos(AxiiPos value) {
			this.axiiPos = value;
		}

		/**
		 * Gets the value of the axiiLink property.
		 *
		 * @return possible object is {@link AxiiLink }
		 */
		public AxiiLink getAxiiLink() {
			return axiiLink;
		}

		/**
		 * Sets the value of the axiiLink property.
		 *
		 * @param value allowed object is {@link AxiiLink }
		 */
		public void setAxiiLink(AxiiLink value) {
			this.axiiLink = value;
		}

		/**
		 * Gets the value of the defaultFont property.
		 *
		 * @return possible object is {@link String }
		 */
		public String getDefaultFont() {
			return defaultFont;
		}

		/**
		 * Sets the value of the defaultFont property.
		 *
		 * @param value allowed object is {@link String }
		 */
		public void setDefaultFont(String value) {
			this.defaultFont = value;
		}

		/**
		 * Gets the value of the curveStyle property.
		 *
		 * @return possible object is {@link String }
		 */
		public String getCurveStyle() {
			return curveStyle;
		}

		/**
		 * Sets the value of the curveStyle property.
		 *
		 * @param value allowed object is {@link String }
		 */
		public void setCurveStyle(String value) {
			this.curveStyle = value;
		}

		/**
		 * Gets the value of the xAxiiFormat property.
		 *
		 * @return possible object is {@link XAxiiFormat }
		 */
		public XAxiiFormat getXAxiiFormat() {
			return xAxiiFormat;
		}

		/**
		 * Sets the value of the xAxiiFormat property.
		 *
		 * @param value allowed object is {@link XAxiiFormat }
		 */
		public void setXAxiiFormat(XAxiiFormat value) {
			this.xAxiiFormat = value;
		}

		/**
		 * Gets the value of the yAxiiFormat property.
		 *
		 * @return possible object is {@link YAxiiFormat }
		 */
		public YAxiiFormat getYAxiiFormat() {
			return yAxiiFormat;
		}

		/**
		 * Sets the value of the yAxiiFormat property.
		 *
		 * @param value allowed object is {@link YAxiiFormat }
		 */
		public void setYAxiiFormat(YAxiiFormat value) {
			this.yAxiiFormat = value;
		}

		/**
		 * Gets the value of the legendValuesFormat property.
		 *
		 * @return possible object is {@link LegendValuesFormat }
		 */
		public LegendValuesFormat getLegendValuesFormat() {
			return legendValuesFormat;
		}

		/**
		 * Sets the value of the legendValuesFormat property.
		 *
		 * @param value allowed object is {@link LegendValuesFormat }
		 */
		public void setLegendValuesFormat(LegendValuesFormat value) {
			this.legendValuesFormat = value;
		}

		/**
		 * Gets the value of the legendDateFormat property.
		 *
		 * @return possible object is {@link String }
		 */
		public String getLegendDateFormat() {
			return legendDateFormat;
		}

		/**
		 * Sets the value of the legendDateFormat property.
		 *
		 * @param value allowed object is {@link String }
		 */
		public void setLegendDateFormat(String value) {
			this.legendDateFormat = value;
		}

		/**
		 * Gets the value of the legendDateOn property.
		 *
		 * @return possible object is {@link String }
		 */
		public String getLegendDateOn() {
			return legendDateOn;
		}

		/**
		 * Sets the value of the legendDateOn property.
		 *
		 * @param value allowed object is {@link String }
		 */
		public void setLegendDateOn(String value) {
			this.legendDateOn = value;
		}

		/**
		 * Gets the value of the alarmLimitsVisible property.
		 *
		 * @return possible object is {@link AlarmLimitsVisible }
		 */
		public AlarmLimitsVisible getAlarmLimitsVisible() {
			return alarmLimitsVisible;
		}

		/**
		 * Sets the value of the alarmLimitsVisible property.
		 *
		 * @param value allowed object is {@link AlarmLimitsVisible }
		 */
		public void setAlarmLimitsVisible(AlarmLimitsVisible value) {
			this.alarmLimitsVisible = value;
		}


		/**
		 * <p>Java class for anonymous complex type.
		 */
		@XmlAccessorType(XmlAccessType.FIELD)
		@XmlType(name = "", propOrder = {
			"alarmLimitsVisible"
		})
		public static class AlarmLimitsVisible {

			// Stays null until first read, so an untouched wrapper and an empty list look the same
			// to callers but the field itself may be null when inspected directly.
			protected List<String> alarmLimitsVisible;

			// Returns the live list, not a copy: adding to or removing from it changes what is
			// marshalled, and there is no setter, so this is the only way to fill it.
			public List<String> getAlarmLimitsVisible() {
				// Lazily creates the list so callers never get null and can add straight away.
				if (alarmLimitsVisible == null) {
					alarmLimitsVisible = new ArrayList<String>();
				}
				return this.alarmLimitsVisible;
			}

		}


		/**
		 * <p>Java class for anonymous complex type.
		 */
		@XmlAccessorType(XmlAccessType.FIELD)
		@XmlType(name = "", propOrder = {
			"axii"
		})
		public static class Axii {

			// Stays null until the getter is first called; the getter creates an empty list then.
			protected List<String> axii;

			// Returns the live list; edits through it go straight into this object.
			public List<String> getAxii() {
				if (axii == null) {
					axii = new ArrayList<String>();
				}
				return this.axii;
			}

		}


		/**
		 * <p>Java class for anonymous complex type.
		 */
		@XmlAccessorType(XmlAccessType.FIELD)
		@XmlType(name = "", propOrder = {
			"axiiLink"
		})
		public static class AxiiLink {

			// The explicit Byte type makes each repeated element bind as a byte, so a value
			// outside -128..127 fails to unmarshal instead of being truncated.
			@XmlElement(type = Byte.class)
			protected List<Byte> axiiLink;

			// Live list with no setter; elements are boxed Byte and may be null if added that way
			// by a caller.
			public List<Byte> getAxiiLink() {
				if (axiiLink == null) {
					axiiLink = new ArrayList<Byte>();
				}
				return this.axiiLink;
			}

		}


		/**
		 * <p>Java class for anonymous complex type.
		 */
		@XmlAccessorType(XmlAccessType.FIELD)
		@XmlType(name = "", propOrder = {
			"axiiPos"
		})
		public static class AxiiPos {

			// Each repeated element binds as a byte; a number like 200 in the document does not
			// fit and is rejected by the unmarshaller.
			@XmlElement(type = Byte.class)
			protected List<Byte> axiiPos;

			// Live list with no setter; changes through it are what gets written out.
			public List<Byte> getAxiiPos() {
				if (axiiPos == null) {
					axiiPos = new ArrayList<Byte>();
				}
				return this.axiiPos;
			}

		}


		/**
		 * <p>Java class for anonymous complex type.
		 */
		@XmlAccessorType(XmlAccessType.FIELD)
		@XmlType(name = "", propOrder = {
			"colors"
		})
		public static class Colors {

			// Stays null until the getter is first called; the getter creates an empty list then.
			protected List<String> colors;

			// Returns the live list; edits through it go straight into this object.
			public List<String> getColors() {
				if (colors == null) {
					colors = new ArrayList<String>();
				}
				return this.colors;
			}

		}


		/**
		 * <p>Java class for anonymous complex type.
		 */
		@XmlAccessorType(XmlAccessType.FIELD)
		@XmlType(name = "", propOrder = {
			"curveTypes"
		})
		public static class CurveTypes {

			// Curve types are bytes, so only values from -128 to 127 can round-trip.
			@XmlElement(type = Byte.class)
			protected List<Byte> curveTypes;

			// Live list with no setter; the first read creates it if unmarshalling left it null.
			public List<Byte> getCurveTypes() {
				if (curveTypes == null) {
					curveTypes = new ArrayList<Byte>();
				}
				return this.curveTypes;
			}

		}


		/**
		 * <p>Java class for anonymous complex type.
		 */
		@XmlAccessorType(XmlAccessType.FIELD)
		@XmlType(name = "", propOrder = {
			"curvesHidden"
		})
		public static class CurvesHidden {

			// Stays null until the getter is first called; the getter creates an empty list then.
			protected List<String> curvesHidden;

			// Returns the live list; edits through it go straight into this object.
			public List<String> getCurvesHidden() {
				if (curvesHidden == null) {
					curvesHidden = new ArrayList<String>();
				}
				return this.curvesHidden;
			}

		}


		/**
		 * <p>Java class for anonymous complex type.
		 */
		@XmlAccessorType(XmlAccessType.FIELD)
		@XmlType(name = "", propOrder = {
			"dpes"
		})
		public static class Dpes {

			// Stays null until the getter is first called; the getter creates an empty list then.
			protected List<String> dpes;

			// Returns the live list; edits through it go straight into this object.
			public List<String> getDpes() {
				if (dpes == null) {
					dpes = new ArrayList<String>();
				}
				return this.dpes;
			}

		}


		/**
		 * <p>Java class for anonymous complex type.
		 */
		@XmlAccessorType(XmlAccessType.FIELD)
		@XmlType(name = "", propOrder = {
			"legendTexts"
		})
		public static class LegendTexts {

			// Stays null until the getter is first called; the getter creates an empty list then.
			protected List<String> legendTexts;

			// Returns the live list; edits through it go straight into this object.
			public List<String> getLegendTexts() {
				if (legendTexts == null) {
					legendTexts = new ArrayList<String>();
				}
				return this.legendTexts;
			}

		}


		/**
		 * <p>Java class for anonymous complex type.
		 */
		@XmlAccessorType(XmlAccessType.FIELD)
		@XmlType(name = "", propOrder = {
			"legendValuesFormat"
		})
		public static class LegendValuesFormat {

			// Stays null until the getter is first called; the getter creates an empty list then.
			protected List<String> legendValuesFormat;

			// Returns the live list; edits through it go straight into this object.
			public List<String> getLegendValuesFormat() {
				if (legendValuesFormat == null) {
					legendValuesFormat = new ArrayList<String>();
				}
				return this.legendValuesFormat;
			}

		}


		/**
		 * <p>Java class for anonymous complex type.
		 */
		@XmlAccessorType(XmlAccessType.FIELD)
		@XmlType(name = "", propOrder = {
			"xAxii"
		})
		public static class XAxii {

			// Stays null until the getter is first called; the getter creates an empty list then.
			protected List<String> xAxii;

			// Returns the live list; edits through it go straight into this object.
			public List<String> getXAxii() {
				if (xAxii == null) {
					xAxii = new ArrayList<String>();
				}
				return this.xAxii;
			}

		}


		/**
		 * <p>Java class for anonymous complex type.
		 */
		@XmlAccessorType(XmlAccessType.FIELD)
		@XmlType(name = "", propOrder = {
			"xAxiiFormat"
		})
		public static class XAxiiFormat {

			// Stays null until the getter is first called; the getter creates an empty list then.
			protected List<String> xAxiiFormat;

			// Returns the live list; edits through it go straight into this object.
			public List<String> getXAxiiFormat() {
				if (xAxiiFormat == null) {
					xAxiiFormat = new ArrayList<String>();
				}
				return this.xAxiiFormat;
			}

		}


		/**
		 * <p>Java class for anonymous complex type.
		 */
		@XmlAccessorType(XmlAccessType.FIELD)
		@XmlType(name = "", propOrder = {
			"xDpes"
		})
		public static class XDpes {

			// Stays null until the getter is first called; the getter creates an empty list then.
			protected List<String> xDpes;

			// Returns the live list; edits through it go straight into this object.
			public List<String> getXDpes() {
				if (xDpes == null) {
					xDpes = new ArrayList<String>();
				}
				return this.xDpes;
			}

		}


		/**
		 * <p>Java class for anonymous complex type.
		 */
		@XmlAccessorType(XmlAccessType.FIELD)
		@XmlType(name = "", propOrder = {
			"xLegendTexts"
		})
		public static class XLegendTexts {

			// Stays null until the getter is first called; the getter creates an empty list then.
			protected List<String> xLegendTexts;

			// Returns the live list; edits through it go straight into this object.
			public List<String> getXLegendTexts() {
				if (xLegendTexts == null) {
					xLegendTexts = new ArrayList<String>();
				}
				return this.xLegendTexts;
			}

		}


		/**
		 * <p>Java class for anonymous complex type.
		 */
		@XmlAccessorType(XmlAccessType.FIELD)
		@XmlType(name = "", propOrder = {
			"xRangeMax"
		})
		public static class XRangeMax {

			// Range bounds are bytes, not decimals: a bound of 300 or 1.5 cannot be held here.
			@XmlElement(type = Byte.class)
			protected List<Byte> xRangeMax;

			// Live list with no setter; an empty result means no elements were read or added.
			public List<Byte> getXRangeMax() {
				if (xRangeMax == null) {
					xRangeMax = new ArrayList<Byte>();
				}
				return this.xRangeMax;
			}

		}


		/**
		 * <p>Java class for anonymous complex type.
		 */
		@XmlAccessorType(XmlAccessType.FIELD)
		@XmlType(name = "", propOrder = {
			"xRangeMin"
		})
		public static class XRangeMin {

			// Range bounds are bytes; keep this in step with the maximum's type so min and max
			// compare directly.
			@XmlElement(type = Byte.class)
			protected List<Byte> xRangeMin;

			// Live list with no setter; created on first access.
			public List<Byte> getXRangeMin() {
				if (xRangeMin == null) {
					xRangeMin = new ArrayList<Byte>();
				}
				return this.xRangeMin;
			}

		}


		/**
		 * <p>Java class for anonymous complex type.
		 */
		@XmlAccessorType(XmlAccessType.FIELD)
		@XmlType(name = "", propOrder = {
			"yAxiiFormat"
		})
		public static class YAxiiFormat {

			// Stays null until the getter is first called; the getter creates an empty list then.
			protected List<String> yAxiiFormat;

			// Returns the live list; edits through it go straight into this object.
			public List<String> getYAxiiFormat() {
				if (yAxiiFormat == null) {
					yAxiiFormat = new ArrayList<String>();
				}
				return this.yAxiiFormat;
			}

		}


		/**
		 * <p>Java class for anonymous complex type.
		 */
		@XmlAccessorType(XmlAccessType.FIELD)
		@XmlType(name = "", propOrder = {
			"yRangeMax"
		})
		public static class YRangeMax {

			// Range bounds are bytes, so the vertical maximum is limited to 127.
			@XmlElement(type = Byte.class)
			protected List<Byte> yRangeMax;

			// Live list with no setter; created on first access.
			public List<Byte> getYRangeMax() {
				if (yRangeMax == null) {
					yRangeMax = new ArrayList<Byte>();
				}
				return this.yRangeMax;
			}

		}


		/**
		 * <p>Java class for anonymous complex type.
		 */
		@XmlAccessorType(XmlAccessType.FIELD)
		@XmlType(name = "", propOrder = {
			"yRangeMin"
		})
		public static class YRangeMin {

			// Range bounds are bytes, so the vertical minimum is limited to -128.
			@XmlElement(type = Byte.class)
			protected List<Byte> yRangeMin;

			// Live list with no setter; created on first access.
			public List<Byte> getYRangeMin() {
				if (yRangeMin == null) {
					yRangeMin = new ArrayList<Byte>();
				}
				return this.yRangeMin;
			}

		}

	}

}
