/*
 * Builder that passes every field inherited from ParamsBuilderBase, plus a fixed requester type
 * and RequestMode.DEFAULT, to RequestParams in one constructor call.
 */
package unnamed;

public final class ParamsBuilder
    extends ParamsBuilderBase {
    public final String requesterType = "requester_type_6";
    public final RequestMode mode;

    public ParamsBuilder() {
        super(null);
        this.mode = RequestMode.DEFAULT;
    }

    @Override // unnamed.ParamsBuilderBase
    public final ParamsBuilderBase self() {
        return this;
    }

    public final RequestParams build() {
        // The argument order must match the RequestParams constructor, because no names are
        // checked.
        return new RequestParams(this.requesterType, this.name, this.tags, this.category, this.attributes, this.extras, this.includeSet, this.excludeSet, this.properties, this.agent, this.mode);
    }
}
