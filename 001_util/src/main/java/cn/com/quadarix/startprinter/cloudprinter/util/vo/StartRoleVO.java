/*
 * Serializable role record pairing a numeric role id with a role mark, built through Lombok's
 * builder.
 */
package cn.com.quadarix.startprinter.cloudprinter.util.vo;

import lombok.Builder;
import lombok.Data;

import java.io.Serializable;

@Builder
@Data
public class StartRoleVO implements Serializable
{
    private Long roleId;
    private String roleMark;
}
