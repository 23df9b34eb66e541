package zulrah.tasks;

import java.util.ArrayList;
import java.util.List;

public class RouteNode {

	private final ZulrahPhase phase;

	public ZulrahPhase getPhase() {
		return this.phase;
	}

	private final RouteNode parent;

	private final List<RouteNode> children = new ArrayList<>();

	public RouteNode getParent() {
		return this.parent;
	}

	public RouteNode addChild(ZulrahPhase phase) {
		RouteNode node = new RouteNode(phase, this);

		this.children.add(node);

		return node;
	}

	public List<RouteNode> getChildren() {
		return children;
	}

	public RouteNode(ZulrahPhase phase, RouteNode parent) {
		this.phase = phase;
		this.parent = parent;

	}
}
