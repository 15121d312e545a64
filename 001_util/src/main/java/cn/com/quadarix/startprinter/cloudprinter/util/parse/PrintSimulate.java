/*
 * Kinds of print parser, plus a fixed table that translates between names used in external
 * configuration and these internal names. Several external names can map to one internal name, and
 * EPOSA, EPOSTP and EPOSM8 have no external name at all.
 */
package cn.com.quadarix.startprinter.cloudprinter.util.parse;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

/**
 * 打印解析指令类型
 */
public enum PrintSimulate
{
    LQ,
    MP,
    OKI,
    OLI,
    EPOSA,
    EPOSTP,
    EPOSM8,
    ZPL,
    ZPLC,
    ZPLCut,
    ZPLCCut,
    GS8L;

    private static final Map<String, String> nameMapping = new HashMap<String, String>()
    {
        {
            this.put("OKI", "OKI");
            this.put("ESC", "LQ");
            this.put("OLI", "OLI");
            this.put("ePOS/M", "MP");
            this.put("ePOS/U", "MP");
            this.put("POS", "GS8L");
            this.put("ZPL", "ZPL");
            this.put("ZPLC", "ZPLC");
            this.put("ZPLCut", "ZPLCut");
            this.put("ZPLCCut", "ZPLCCut");
        }
    };

    /**
     * 找到对应的映射解析器,如果失败,返回空字符串,正常填写到相应json字段属性
     *
     * @param outName 外部配置文件中的名称
     * @return 内部解析器名称
     */
    public static String outParse2InParse(final String outName) {
        // Exact, case-sensitive match on the external name; "ESC" gives "LQ", while an unknown or
        // null name gives "".
        final Optional<String> key = nameMapping.keySet().stream().filter(e -> e.equals(outName)).findAny();
        return key.map(k -> nameMapping.get(k)).orElse("");
    }

    /**
     * 找到对应的映射解析器
     *
     * @param inName 正常填写到相应json字段属性
     * @return 外部配置文件中的名称, 如果失败,返回unknown未知,正常填写到相应json字段属性
     */
    public static String inParse2OutParse(final String inName) {
        // Reverse lookup by value; for "MP" both "ePOS/M" and "ePOS/U" match, and findAny on a
        // HashMap may return either one.
        final Optional<Map.Entry<String, String>> entry = nameMapping.entrySet().stream().filter(e -> e.getValue().equals(inName)).findAny();
        return entry.map(e -> e.getKey()).orElse("unknown");
    }

}
