/*
 * Gathers shared constants in one class that cannot be instantiated: Integer error codes passed to
 * Generator.terminate, element and attribute names, file extensions, fixed values for tree and
 * trend data, and text placeholder tokens. One static method, isDeprecatedNode, tells whether an
 * element name is on a fixed deprecated list. Several settings appear twice, as a String and as a
 * numeric field holding the same number, so callers can take whichever type they need. When one
 * form changes, the other must change with it to stay equal.
 */
package cern.gcs.panelgenerator.helper;

/**
 * Static class for various constants
 *
 */
public final class ConstantStore {

	/**
	 * Error codes run from 100 to 151 with no gaps or repeats, so a new code takes 152 to stay
	 * distinct. They are boxed Integer, and Java caches only -128 to 127. Comparing two separately
	 * boxed 140s with == can therefore be false, so compare codes with equals or after unboxing.
	 */
	public static final Integer INVALIDINSTANCEFILE = 100;
	public static final Integer INVALIDTEMPLATEFILE = 101;
	public static final Integer INVALIDELEMENT = 102;
	public static final Integer VARIABLEHASNOTYPE = 103;
	public static final Integer BADSUBSTITUTIONFORMAT = 104;
	public static final Integer INVALIDFORELEMENT = 105;
	public static final Integer INVALIDBASEVARIABLEINLIST = 106;
	public static final Integer BADBOOLEANVARIABLEVALUE = 107;
	public static final Integer VARIABLENOTFOUND = 108;
	public static final Integer VARIABLEHASNONAME = 109;
	public static final Integer IFEXPRESSIONVARIABLEMISSING = 110;
	public static final Integer IFEXPRESSIONVALUEMISSING = 111;
	public static final Integer IFEXPRESSIONOPERATORMISSING = 112;
	public static final Integer INVALIDIFEXPRESSION = 113;
	public static final Integer NOTINTERPRETEDNEGATION = 114;
	public static final Integer NOTSUPPORTEDOPERATION = 115;
	public static final Integer NOTEMPLATEATTRIBUTE = 116;
	public static final Integer INVALIDGENERATIONNODEELEMENT = 117;
	public static final Integer NOTIMPLEMENTED = 118;
	public static final Integer RECURSIVEGENERATIONFAILED = 119;
	public static final Integer VARIABLETYPEERROR = 120;
	public static final Integer INTEGERPARSEERROR = 121;
	public static final Integer BADCHARACTERVALUE = 122;
	public static final Integer ENTITYGENERATIONERROR = 123;
	public static final Integer INNERERROR = 124;
	public static final Integer PANELPROPERTYVALUEERROR = 125;
	public static final Integer NODENOTEXISTS = 126;
	public static final Integer DIRECTORYCREATIONFAILED = 127;
	public static final Integer TYPEERROR = 128;
	public static final Integer PROPERTYERROR = 129;
	public static final Integer COMPLEXVARIABLEVALUEERROR = 130;
	public static final Integer VARIABLEERROR = 131;
	public static final Integer STRINGVARIABLEERROR = 132;
	public static final Integer LISTVARIABLEERROR = 133;
	public static final Integer UNMARSHALLINGERROR = 134;
	public static final Integer TREEGENERATIONINNERXMLERROR = 135;
	/**
	 * Used by the merge command when its src or its dst attribute is missing.
	 */
	public static final Integer CATNOSRCELEMENT = 136;
	public static final Integer CATNODSTELEMENT = 137;
	public static final Integer FILENOTFOUND = 138;
	/**
	 * Used by the delete command, first for a missing filePath attribute, then for a deletion that
	 * raised IOException.
	 */
	public static final Integer DELETENOFILEPATH = 139;
	public static final Integer DELETEERROR = 140;
	public static final Integer MARSHALLINGERROR = 141;
	public static final Integer NUMBERFORMATEXCEPTION = 142;
	public static final Integer NOTWELLFORMEDFILE = 143;
	public static final Integer ERRORRAISEDBYGENERATIONRULE = 144;
	public static final Integer MALFORMATEDELEMENT = 145;
	public static final Integer MISSINGATTRIBUTE = 146;
	public static final Integer VARIABLENOTDECLARED = 147;
	public static final Integer VARIABLESYNTAXERROR = 148;
	/**
	 * Merge reports FILECREATIONFAILED when dst cannot be created and INSUFFICIENTCREDENTIALS when
	 * a SecurityException denies access.
	 */
	public static final Integer FILECREATIONFAILED = 149;
	public static final Integer INSUFFICIENTCREDENTIALS = 150;
	public static final Integer INVALIDOUTPUTPATH = 151;

	//Deprecated elements
	public static boolean isDeprecatedNode(String node){
		// Matching is exact and case-sensitive, and every name except the two listed returns
		// false. A null argument throws NullPointerException, because a switch on a String calls
		// its hashCode.
		switch (node){
			case "system_overview_panel":
			case "dist_module_synoptic":
				return true;
			default: return false;
		}
	}

	public static final String STRING = "string";
	public static final String CHAR = "char";
	public static final String LOCALVARIABLE_PREFIX = "local__var_";
	public static final String INTEGER = "integer";
	public static final String LIST = "list";
	public static final String BOOLEAN = "boolean";
	/**
	 * Differs from NAMEWITHCAPITAL ("Name") only by case, and string comparison is case-sensitive,
	 * so the two cannot replace each other.
	 */
	public static final String NAME = "name";
	public static final String TYPE = "type";
	public static final String OUTPUT = "output";
	public static final String TEMPLATE = "template";
	public static final String RULES = "rules";
	public static final String PANEL = "panel";
	public static final String SHAPES = "shapes";
	public static final String GROUPS = "groups";
	public static final String EVENTS = "events";
	public static final String SCOPELIB = "ScopeLib";
	public static final String TEMPLATE_FILE = "template_file";
	public static final String ITEM = "item";
	public static final String YES = "yes";
	public static final String REGEX = "regex";
	public static final String PROPERTIES = "properties";
	public static final String REFERENCE = "reference";
	public static final String REFERENCEID = "referenceId";
	public static final String NAMEWITHCAPITAL = "Name";
	public static final String OPTIONS = "options";
	public static final String PATTERN = "pattern";
	public static final String PARAM_NAME = "param_name";
	public static final String MATCH = "match";
	public static final String REPLACE = "replace";
	public static final String REF = "ref";
	/**
	 * Includes the ns2 namespace prefix, so it matches only a name written with exactly that
	 * prefix.
	 */
	public static final String NS2VARIABLE = "ns2:variable";
	public static final String PROP = "prop";
	public static final String DOLLARPARAMETERS = "dollarParameters";
	public static final String DOLLAR = "Dollar";
	public static final String VALUE = "Value";
	public static final String DOLLARPARAMETER = "dollarParameter";
	public static final String TEXTCAPITAL = "Text";
	/**
	 * Two locale identifiers that share the language and country part and differ only in the
	 * encoding suffix.
	 */
	public static final String EN_US_ISO88591 = "en_US.iso88591";
	public static final String EN_US_UTF8 = "en_US.utf8";
	public static final String EVENT = "event";
	public static final String SCRIPT = "script";
	public static final String PARENTSERIAL = "parentSerial";
	public static final String FILENAME = "FileName";
	public static final String TABORDER = "TabOrder";
	public static final String SERIAL = "serial";
	public static final String PANELTEMPLATENAMEDOLLAR = "$sPanelTemplateName";
	public static final String LOCATION = "Location";
	public static final String FORMAT = "format";
	public static final String XML = "xml";
	public static final String PVSS = "pvss";
	public static final String TREND = "trend";
	public static final String TRENDPAGE = "trendpage";
	public static final String WINDOWTREE = "window_tree";
	/**
	 * An int count rather than a name, unlike the String constants around it.
	 */
	public static final int NAVIGATIONBUTTONCOUNT = 10;
	/**
	 * Attribute names read by CommandProcessor: src and dst for merge, filePath for delete. The
	 * DOM lookup by name is case-sensitive, so "filepath" or "SRC" would not be found.
	 */
	public static final String SRC = "src";
	public static final String DST = "dst";
	public static final String FILEPATH = "filePath";
	public static final String EXPERIMENT = "experiment";
	public static final String DEFAULTAPPLICATIONNAME = "application";
	public static final String INPUTS = "Inputs";
	public static final String NAVFILEEXTENSION = ".nav";
	public static final String WTFILEEXTENSION = ".wt";
	public static final String WINDOWTREECAMELCASE = "WindowTree";
	public static final String UNDERSCORE_WT = "_WT";
	public static final String TXTFILEEXTENSION = ".txt";
	public static final String TREE = "tree";
	public static final String VERSION = "version";
	/**
	 * VERSIONVALUE and VERSIONVALUEB hold the same number as a String and as a primitive byte.
	 */
	public static final String VERSIONVALUE = "2";
	public static final byte VERSIONVALUEB = 2;
	public static final String TREEPARAMETERS = "treeparameters";
	public static final String TREEPARAMETERSVALUE = "WindowTree;;;0;";
	public static final String TREEMODES = "treemodes";
	public static final String TREEMODESVALUE = "editor;navigator;";
	public static final String FIRSTWINDOWSTREENODECHILD = "---ClipboardWindowTree---";
	public static final String TREENODEELEMENT = "_FwTreeNode";
	public static final String PARENTNAME = "parentname";
	public static final String CHILDREN = "children";
	public static final String DEVICEDATA = "devicedata";
	public static final String PNLEXTENSION = ".pnl";
	public static final String XMLEXTENSION = ".xml";
	public static final String TDSEXTENSION = ".tds";
	/**
	 * The two device data values differ only in the second semicolon-separated field. That field
	 * is empty here and _UnPanel in NAVLINKDEVICEDATA, the same text as UNPANEL.
	 */
	public static final String NULLNAVLINKDEVICEDATA = ";;0;";
	public static final String NAVLINKDEVICEDATA = ";_UnPanel;0;";
	public static final String USERDATA = "userdata";
	public static final String DEVICECONFIGURATION = "deviceconfiguration";
	public static final String UNPANEL = "_UnPanel";
	public static final String PANELNAME = "panelname";
	public static final String DEVICENAVIGATION = "devicenavigation";
	public static final String LINK = "link";
	public static final String TREND_PAGE = "trend_page";
	/**
	 * Trend trees use ".tt" and "_TT" the way window trees use ".wt" and "_WT".
	 */
	public static final String TTEXTENSION = ".tt";
	public static final String PREDEFINED_TRENDS = "Predefined_Trends";
	public static final String UNDERSCORE_TT = "_TT";
	public static final String TRENDTREE = "TrendTree";
	/**
	 * Equals TREEPARAMETERSVALUE with its leading "WindowTree" removed.
	 */
	public static final String TRENDTREEPARAMETERSVALUE = ";;;0;";
	public static final String OTHERDEVICE = "otherdevice";
	public static final String LOCALPREFIX = "#local:";
	public static final String FWTRENDINGPLOT = "FwTrendingPlot";
	public static final String DPNAME = "dpname";
	public static final String PLOTCONFIGURATION = "plotconfiguration";
	public static final String MODEL = "model";
	/**
	 * Same text as VALUEOVERTIME, kept as a separate constant.
	 */
	public static final String MODELVALUE = "Value over time";
	public static final String PLOTTITLE = "plotTitle";
	public static final String LEGEND = "legend";
	/**
	 * Boolean settings are written as upper-case "TRUE" or "FALSE" strings, not as Java booleans.
	 */
	public static final String LEGENDVALUE = "FALSE";
	public static final String PLOTBACKCOLOR = "plotBackColor";
	public static final String PLOTBACKCOLORVALUE = "FwTrendingTrendBackground";
	public static final String PLOTFORECOLOR = "plotForeColor";
	public static final String PLOTFORECOLORVALUE = "FwTrendingTrendForeground";
	public static final String DPES = "dpes";
	public static final String XDPES = "xDpes";
	public static final String XLEGENDTEXTS = "xLegendTexts";
	public static final String LEGENDTEXTS = "legendTexts";
	public static final String COLORS = "colors";
	public static final String TRENDINGCURVE = "FwTrendingCurve";
	public static final String XAXII = "xAxii";
	public static final String AXII = "axii";
	public static final String ISTEMPLATE = "isTemplate";
	public static final String CURVESHIDDEN = "curvesHidden";
	public static final String XRANGEMIN = "xRangeMin";
	/**
	 * Each range setting has a String and a Byte form of the same number. These Byte fields are
	 * boxed, whereas VERSIONVALUEB and PLOTTYPEVALUEB are primitive byte.
	 */
	public static final String XRANGEMINVALUE = "0";
	public static final Byte XRANGEMINVALUEB = 0;
	public static final String XRANGEMAX = "xRangeMax";
	public static final String XRANGEMAXVALUE = "0";
	public static final Byte XRANGEMAXVALUEB = 0;
	public static final String YRANGEMIN = "yRangeMin";
	public static final String YRANGEMINVALUE = "0";
	public static final Byte YRANGEMINVALUEB = 0;
	public static final String YRANGEMAX = "yRangeMax";
	public static final String YRANGEMAXVALUE = "0";
	public static final Byte YRANGEMAXVALUEB = 0;
	public static final String PLOTTYPE = "plotType";
	public static final String PLOTTYPEVALUE = "99";
	/**
	 * 99 fits a byte, whose range is -128 to 127.
	 */
	public static final byte PLOTTYPEVALUEB = 99;
	public static final String TIMERANGE = "timeRange";
	public static final String TIMERANGEVALUE = "259200";
	/**
	 * Kept as int because 259200 is far above 127, the largest value the byte twins can hold.
	 */
	public static final int TIMERANGEVALUEI = 259200;
	public static final String TEMPLATENAME = "templateName";
	public static final String ISLOGARITHMIC = "isLogarithmic";
	public static final String ISLOGARITHMICVALUE = "FALSE";
	public static final String GRID = "grid";
	public static final String GRIDVALUE = "TRUE";
	public static final String CURVETYPES = "curveTypes";
	public static final String CURVETYPESVALUE = "1";
	/**
	 * CURVETYPESVALUEB, MARKERTYPEVALUEB, CONTROLBARVALUEB, AXIIPOSVALUEB and AXIILINKVALUEB each
	 * mirror the String value declared next to them.
	 */
	public static final Byte CURVETYPESVALUEB = 1;
	public static final String MARKERTYPEVALUE = "2";
	public static final Byte MARKERTYPEVALUEB = 2;
	public static final String MARKERTYPE = "markerType";
	public static final String CONTROLBARVALUE = "0";
	public static final Byte CONTROLBARVALUEB = 0;
	public static final String CONTROLBAR = "controlBar";
	public static final String AXIIPOS = "axiiPos";
	public static final String AXIIPOSVALUE = "2";
	public static final Byte AXIIPOSVALUEB = 2;
	public static final String AXIILINK = "axiiLink";
	public static final String AXIILINKVALUE = "0";
	public static final Byte AXIILINKVALUEB = 0;
	public static final String DEFAULTFONT = "defaultFont";
	public static final String DEFAULTFONTVALUE = "Arial,8,-1,5,50,0,0,0,0,0";
	public static final String CURVESTYLE = "curveStyle";
	public static final String CURVESTYLEVALUE = "[solid,oneColor,JoinMiter,CapButt,0]";
	public static final String XAXIIFORMAT = "xAxiiFormat";
	public static final String XAXIIFORMATVALUE = "%c";
	public static final String YAXIIFORMAT = "yAxiiFormat";
	public static final String YAXIIFORMATVALUE = "";
	public static final String LEGENDVALUESFORMAT = "legendValuesFormat";
	public static final String LEGENDVALUESFORMATVALUES = "";
	public static final String LEGENDDATEFORMAT = "legendDateFormat";
	public static final String LEGENDDATEON = "legendDateOn";
	public static final String ALARMLIMITSVISIBLE = "alarmLimitsVisible";
	public static final String ALARMLIMITSVISIBLEVALUES = "FALSE";
	public static final String DEVICEDATATRENDPAGEVALUE = ";FwTrendingPage;0;";
	public static final String DEVICEDATATRENDVALUE = ";FwTrendingPlot;0;";
	public static final String FWTRENDINGPAGE = "FwTrendingPage";
	public static final String PAGECONFIGURATION = "pageconfiguration";
	public static final String VALUEOVERTIME = "Value over time";
	public static final String PAGETITLE = "pageTitle";
	public static final String NCOLUMNS = "nColumns";
	public static final String NCOLUMNSVALUE = "1";
	public static final String NROWS = "nRows";
	public static final String PLOTS = "plots";
	public static final String CONTROLS = "controls";
	public static final String CONTROLSVALUE = "FALSE";
	public static final String PLOTTEMPLATEPARAMS = "plotTemplateParams";
	public static final String OVERWRITEATTRIBUTE = "overwrite";
	/**
	 * Holds the same 1 as NCOLUMNSVALUE, as an int. NROWS has no value constant here.
	 */
	public static final int NCOLUMNSVALUEINT = 1;
	/**
	 * The same charset name StandardCharsets.UTF_8 carries, as a String for APIs that take a
	 * charset name.
	 */
	public static final String ENCODING_UTF8 = "UTF-8";
	/**
	 * Every placeholder starts with a double underscore and ends with _TEMPLATE_PLACEHOLDER__. A
	 * text replace of one token therefore touches only text containing that whole token.
	 */
	public static final String TEMPLATEPLACEHOLDER_GROUPCNTR = "__groupCntr_TEMPLATE_PLACEHOLDER__";
	public static final String TEMPLATEPLACEHOLDER_XPOS = "__initialXpos_TEMPLATE_PLACEHOLDER__";
	public static final String TEMPLATEPLACEHOLDER_YPOS = "__initialYpos_TEMPLATE_PLACEHOLDER__";
	public static final String TEMPLATEPLACEHOLDER_RACKTEMPLATE = "__rack_template_TEMPLATE_PLACEHOLDER__";
	public static final String TEMPLATEPLACEHOLDER_FRAMETEMPLATE = "__frameRefPanel_TEMPLATE_PLACEHOLDER__";
	public static final String TEMPLATEPLACEHOLDER_RACKSINGROUP = "__racksInGroup_TEMPLATE_PLACEHOLDER__";
	public static final String TEMPLATEPLACEHOLDER_ADDSYMBOLPATH = "__addSymbolPaths_TEMPLATE_PLACEHOLDER__";
	public static final String TEMPLATEPLACEHOLDER_ADDSYMBOLEPOSITIONS = "__symbolLocations_TEMPLATE_PLACEHOLDER__";
	public static final String TEMPLATEPLACEHOLDER_ADDSYMBOLEDOLLARS = "__symbolDollars_TEMPLATE_PLACEHOLDER__";
	/**
	 * The value is the constant's own name.
	 */
	public static final String EXPERIMENTMAINTREEPATH = "EXPERIMENTMAINTREEPATH";

	/**
	 * A private constructor in a final class: only the static members are usable, and the class
	 * cannot be instantiated or subclassed.
	 */
	private ConstantStore() {
	}

}
