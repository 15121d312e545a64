/*
 * Entity record built through Lombok's builder; fields left unset get type 0 and ids of -1.
 */
package cn.com.quadarix.startprinter.cloudprinter.util.vo;

import lombok.Builder;
import lombok.Data;

@Builder
@Data
public class StartEntityVO
{
    @Builder.Default
    private int entityType = 0;
    @Builder.Default
    private Long entityId = -1L;
    @Builder.Default
    private Long parentEntityId = -1L;

    private String entityName;
    private String parentEntityName;
}
