/*
 * Task notice holding a creation time and a description, built through Lombok's builder.
 */
package cn.com.quadarix.startprinter.cloudprinter.util.vo;

import lombok.Builder;
import lombok.Data;

@Builder
@Data
public class PushTaskVO
{
    private long birthTime;

    private String describe;
}
