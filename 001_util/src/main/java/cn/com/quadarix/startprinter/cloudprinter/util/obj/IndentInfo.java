/*
 * Serializable Lombok @Data holder of an ordered list of string pairs; the list starts empty, not
 * null.
 */
package cn.com.quadarix.startprinter.cloudprinter.util.obj;

import cn.com.quadarix.startprinter.cloudprinter.util.Pair;
import lombok.Data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@Data
public class IndentInfo implements Serializable {

    private List<Pair<String, String>> indentInfos = new ArrayList<>();
}
