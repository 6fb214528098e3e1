package owon.sdk.entity;

import java.io.Serializable;

/**
 * A received frame with the sequence it is dispatched by and where it came from.
 */
public class ResponseBean implements Serializable {

	private static final long serialVersionUID = 1L;
	private int sequence;
	private String content;
	private String from;

	public int getSequence() {
		return sequence;
	}

	public void setSequence(int sequence) {
		this.sequence = sequence;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getFrom() {
		return from;
	}

	public void setFrom(String from) {
		this.from = from;
	}
}
