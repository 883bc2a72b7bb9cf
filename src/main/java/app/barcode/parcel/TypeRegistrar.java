/*
 * Pairs the message classes of the package with their encoders by calling SchemaRegistry.register
 * once for each pair inside register. The class keeps no fields, so the single INSTANCE can be
 * given to any code that takes a Registrar and reused with any number of registries. The calls run
 * top to bottom in the listed order and return nothing. The method checks nothing itself, so
 * whatever happens on a repeated class or a null encoder depends on the registry.
 */
package app.barcode.parcel;

import app.barcode.parcel.encoders.config.Registrar;
import app.barcode.parcel.encoders.config.SchemaRegistry;

/**
 * Registers the encoder of each message type in this package.
 */
public final class TypeRegistrar implements Registrar
{
    /**
     * This shared instance is typed as the Registrar interface, so callers rely only on register;
     * because the class has no state, sharing it carries nothing from one caller to the next.
     */
    public static final Registrar INSTANCE = new TypeRegistrar();

    /**
     * Each line ties a class literal to the static INSTANCE of its encoder, so no encoder objects
     * are created here. Supporting another type takes one more register call that pairs its class
     * with its encoder's INSTANCE.
     */
    @Override
    public final void register(final SchemaRegistry registry)
    {
        // The registry is used first on this call, so a null registry throws a
        // NullPointerException here, before any pair has been stored.
        registry.register(SessionMessage.class, SessionMessageEncoder.INSTANCE);
        registry.register(OptionsMessage.class, OptionsMessageEncoder.INSTANCE);
        registry.register(SettingsMessage.class, SettingsMessageEncoder.INSTANCE);
        registry.register(StatusMessage.class, StatusMessageEncoder.INSTANCE);
        registry.register(DetailsMessage.class, DetailsMessageEncoder.INSTANCE);
        registry.register(SummaryMessage.class, SummaryMessageEncoder.INSTANCE);
        registry.register(MetricsMessage.class, MetricsMessageEncoder.INSTANCE);
        registry.register(CountsMessage.class, CountsMessageEncoder.INSTANCE);
        registry.register(TimingMessage.class, TimingMessageEncoder.INSTANCE);
        registry.register(RangeMessage.class, RangeMessageEncoder.INSTANCE);
        registry.register(BoundsMessage.class, BoundsMessageEncoder.INSTANCE);
        registry.register(PointMessage.class, PointMessageEncoder.INSTANCE);
        registry.register(SizeMessage.class, SizeMessageEncoder.INSTANCE);
        registry.register(ShapeMessage.class, ShapeMessageEncoder.INSTANCE);
        registry.register(RegionMessage.class, RegionMessageEncoder.INSTANCE);
        registry.register(FrameMessage.class, FrameMessageEncoder.INSTANCE);
        registry.register(ImageMessage.class, ImageMessageEncoder.INSTANCE);
        registry.register(BufferMessage.class, BufferMessageEncoder.INSTANCE);
        registry.register(FormatMessage.class, FormatMessageEncoder.INSTANCE);
        registry.register(SourceMessage.class, SourceMessageEncoder.INSTANCE);
        registry.register(TargetMessage.class, TargetMessageEncoder.INSTANCE);
        registry.register(InputMessage.class, InputMessageEncoder.INSTANCE);
        registry.register(OutputMessage.class, OutputMessageEncoder.INSTANCE);
        registry.register(ResultMessage.class, ResultMessageEncoder.INSTANCE);
        registry.register(OutcomeMessage.class, OutcomeMessageEncoder.INSTANCE);
        registry.register(FailureMessage.class, FailureMessageEncoder.INSTANCE);
        registry.register(WarningMessage.class, WarningMessageEncoder.INSTANCE);
        registry.register(EventMessage.class, EventMessageEncoder.INSTANCE);
        registry.register(ActionMessage.class, ActionMessageEncoder.INSTANCE);
        registry.register(RequestMessage.class, RequestMessageEncoder.INSTANCE);
        registry.register(ResponseMessage.class, ResponseMessageEncoder.INSTANCE);
        registry.register(ClientMessage.class, ClientMessageEncoder.INSTANCE);
        registry.register(DeviceMessage.class, DeviceMessageEncoder.INSTANCE);
        registry.register(PlatformMessage.class, PlatformMessageEncoder.INSTANCE);
        registry.register(VersionMessage.class, VersionMessageEncoder.INSTANCE);
        registry.register(BuildMessage.class, BuildMessageEncoder.INSTANCE);
        registry.register(ModuleMessage.class, ModuleMessageEncoder.INSTANCE);
        registry.register(ComponentMessage.class, ComponentMessageEncoder.INSTANCE);
        registry.register(FeatureMessage.class, FeatureMessageEncoder.INSTANCE);
        registry.register(ConfigMessage.class, ConfigMessageEncoder.INSTANCE);
        registry.register(FlagMessage.class, FlagMessageEncoder.INSTANCE);
        registry.register(ModeMessage.class, ModeMessageEncoder.INSTANCE);
        registry.register(StateMessage.class, StateMessageEncoder.INSTANCE);
        registry.register(PhaseMessage.class, PhaseMessageEncoder.INSTANCE);
        registry.register(StageMessage.class, StageMessageEncoder.INSTANCE);
        registry.register(StepMessage.class, StepMessageEncoder.INSTANCE);
        registry.register(TaskMessage.class, TaskMessageEncoder.INSTANCE);
        registry.register(JobMessage.class, JobMessageEncoder.INSTANCE);
        registry.register(BatchMessage.class, BatchMessageEncoder.INSTANCE);
        registry.register(QueueMessage.class, QueueMessageEncoder.INSTANCE);
        registry.register(ItemMessage.class, ItemMessageEncoder.INSTANCE);
        registry.register(EntryMessage.class, EntryMessageEncoder.INSTANCE);
        registry.register(FieldMessage.class, FieldMessageEncoder.INSTANCE);
        registry.register(ValueMessage.class, ValueMessageEncoder.INSTANCE);
        registry.register(LabelMessage.class, LabelMessageEncoder.INSTANCE);
        registry.register(TagMessage.class, TagMessageEncoder.INSTANCE);
        registry.register(NameMessage.class, NameMessageEncoder.INSTANCE);
        registry.register(KeyMessage.class, KeyMessageEncoder.INSTANCE);
        registry.register(PairMessage.class, PairMessageEncoder.INSTANCE);
        registry.register(GroupMessage.class, GroupMessageEncoder.INSTANCE);
        registry.register(CollectionMessage.class, CollectionMessageEncoder.INSTANCE);
        registry.register(TableMessage.class, TableMessageEncoder.INSTANCE);
        registry.register(RowMessage.class, RowMessageEncoder.INSTANCE);
        registry.register(ColumnMessage.class, ColumnMessageEncoder.INSTANCE);
        registry.register(CellMessage.class, CellMessageEncoder.INSTANCE);
        registry.register(BlockMessage.class, BlockMessageEncoder.INSTANCE);
        registry.register(ChunkMessage.class, ChunkMessageEncoder.INSTANCE);
        registry.register(SegmentMessage.class, SegmentMessageEncoder.INSTANCE);
        registry.register(SectionMessage.class, SectionMessageEncoder.INSTANCE);
        registry.register(PartMessage.class, PartMessageEncoder.INSTANCE);
        registry.register(UnitMessage.class, UnitMessageEncoder.INSTANCE);
        registry.register(SpanMessage.class, SpanMessageEncoder.INSTANCE);
        registry.register(WindowMessage.class, WindowMessageEncoder.INSTANCE);
        registry.register(IntervalMessage.class, IntervalMessageEncoder.INSTANCE);
        registry.register(DurationMessage.class, DurationMessageEncoder.INSTANCE);
        registry.register(DelayMessage.class, DelayMessageEncoder.INSTANCE);
        registry.register(LatencyMessage.class, LatencyMessageEncoder.INSTANCE);
        registry.register(RateMessage.class, RateMessageEncoder.INSTANCE);
        registry.register(RatioMessage.class, RatioMessageEncoder.INSTANCE);
        registry.register(ScoreMessage.class, ScoreMessageEncoder.INSTANCE);
        registry.register(LevelMessage.class, LevelMessageEncoder.INSTANCE);
        registry.register(RankMessage.class, RankMessageEncoder.INSTANCE);
        registry.register(WeightMessage.class, WeightMessageEncoder.INSTANCE);
        registry.register(TotalMessage.class, TotalMessageEncoder.INSTANCE);
        registry.register(LimitMessage.class, LimitMessageEncoder.INSTANCE);
        registry.register(ThresholdMessage.class, ThresholdMessageEncoder.INSTANCE);
        registry.register(SampleMessage.class, SampleMessageEncoder.INSTANCE);
        registry.register(HistogramMessage.class, HistogramMessageEncoder.INSTANCE);
        registry.register(BucketMessage.class, BucketMessageEncoder.INSTANCE);
        registry.register(SeriesMessage.class, SeriesMessageEncoder.INSTANCE);
        registry.register(TraceMessage.class, TraceMessageEncoder.INSTANCE);
        registry.register(OriginMessage.class, OriginMessageEncoder.INSTANCE);
        registry.register(ContextMessage.class, ContextMessageEncoder.INSTANCE);
        registry.register(EnvironmentMessage.class, EnvironmentMessageEncoder.INSTANCE);
        registry.register(RuntimeMessage.class, RuntimeMessageEncoder.INSTANCE);
        registry.register(ResourceMessage.class, ResourceMessageEncoder.INSTANCE);
        registry.register(HeaderMessage.class, HeaderMessageEncoder.INSTANCE);
        // PlaceholderType declares no fields but is registered exactly like the message classes,
        // with an encoder of its own; it sits between HeaderMessage and FooterMessage in the list.
        registry.register(PlaceholderType.class, PlaceholderTypeEncoder.INSTANCE);
        registry.register(FooterMessage.class, FooterMessageEncoder.INSTANCE);
        registry.register(PayloadMessage.class, PayloadMessageEncoder.INSTANCE);
        registry.register(AttributeMessage.class, AttributeMessageEncoder.INSTANCE);
        registry.register(PropertyMessage.class, PropertyMessageEncoder.INSTANCE);
        registry.register(ParameterMessage.class, ParameterMessageEncoder.INSTANCE);
        registry.register(MarkerMessage.class, MarkerMessageEncoder.INSTANCE);
        registry.register(AnchorMessage.class, AnchorMessageEncoder.INSTANCE);
        registry.register(HandleMessage.class, HandleMessageEncoder.INSTANCE);
        registry.register(LocaleMessage.class, LocaleMessageEncoder.INSTANCE);
        // This is the last pair. When register returns, every class listed above has been passed
        // to the registry; an exception from any earlier call skips all the calls after it.
        registry.register(ProfileMessage.class, ProfileMessageEncoder.INSTANCE);
    }
}
