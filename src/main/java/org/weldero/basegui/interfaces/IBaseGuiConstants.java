/*
 * Shared constants for the GUI bundle: separator strings, language and country codes, log levels,
 * property file and key names, bundle property keys, event topic names and log message templates.
 * Every value is a compile-time constant, so the compiler copies it into each class that uses it,
 * and changing one means recompiling those classes.
 */
package org.weldero.basegui.interfaces;

public interface IBaseGuiConstants {
  public static final String EMPTY = "";
  public static final String POINT = ".";
  public static final String COMMA = ",";
  public static final String SEMICOLON = ";";
  public static final String LF = "\n";
  /**
   * Escaped because String.split takes a regular expression; a bare "." matches every character
   * and splits "a.b" into an empty array, while this pattern gives "a" and "b".
   */
  public static final String SPLIT_point = "\\.";
  public static final String SLASH = "/";
  public static final String SPACE = " ";
  public static final String EQUAL = "=";
  public static final String LOW_LINE = "_";

  /**
   * Each language code pairs with the country code on the next line; English pairs with "US",
   * which is not spelled like its language.
   */
  public static final String LANG_ru = "ru";
  public static final String COUNTRY_RU = "RU";
  public static final String LANG_en = "en";
  public static final String COUNTRY_EN = "US";
  public static final String LANG_de = "de";
  public static final String COUNTRY_DE = "DE";

  public static final int LOG_LEVEL_SQL = 5;
  public static final int LOG_LEVEL_OSGi = 6;
  public static final String ENCODING_UTF8 = "UTF-8";
  public static final int DIVIDER_SIZE = 6;
  /*
   * local resource
   */
  public static final String RESOURCE_title = "title";
  /*
   * properties
   */
  public static final String RESOURCES_props = "properties/props";
  public static final String EXT_properties = ".properties";
  public static final String DIR_config = "configuration/";
  public static final String PROP_locale = "locale";
  public static final String PROP_connect = "connect";
  public static final String PROP_container = "container";
  
  public static final String BUNDLE_id = "bundle.id";
  public static final String BUNDLE_SN = "bundle.symbolicName";
  public static final String BUNDLE_VERSION = "bundle.version";

  // topics
  public static final String EVENT_locale = "weldero/LocaleEvent";
  public static final String EVENT_connect = "weldero/DBConnect";
  public static final String EVENT_request = "weldero/Container/Request";
  public static final String EVENT_response = "weldero/Container/Response";
  public static final String EVENT_guisaver = "weldero/Container/GUISaver";

  /**
   * LOG_EVENT_prop and LOG_EVENT_send hold %s placeholders for String.format, two in the first (a
   * property name, then its value) and one in the second; LOG_EVENT_topic has none.
   */
  public static final String LOG_EVENT_topic = " get event on topic : ";
  public static final String LOG_EVENT_prop = " : propertyName (%s) = %s";
  public static final String LOG_EVENT_send = " : send '%s'";

}
